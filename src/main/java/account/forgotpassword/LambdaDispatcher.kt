/*
 * Implements many unrelated two-argument functions in one class, picking the body by the id fixed
 * at construction. The ids cover Compose content lambdas that take a Composer and changed-flags,
 * folds over CoroutineContext elements, intrinsic measurement calls on an IntrinsicMeasurable, and
 * comparators over ChapterItem fields. Both arguments arrive as Any? and are cast to whatever the
 * chosen id expects, so wrong argument types throw ClassCastException. Any id not listed falls to
 * the else branch, which renders the hint label text.
 */
package account.forgotpassword

import items.ChapterItem
import kotlinx.coroutines.CopyableThreadContextElement
import layout.IntrinsicMeasurable
import app.lambdas.Icon
import material.Text2
import resources.StringResources
import runtime.ChangedFlags
import runtime.Composer
import runtime.ComposerImpl
import splash.showProgress
import strings.StringIds
import app.coroutines.Collation
import theme.AppTheme
import java.io.File
import java.io.IOException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Shared lambda implementations, selected by [id]. */
class LambdaDispatcher(val id: Int, @Suppress("UNUSED_PARAMETER") unused: Byte) : Function2<Any?, Any?, Any?> {
    // The single-argument form always selects the lambda with id 16.
    constructor(@Suppress("UNUSED_PARAMETER") id: Int) : this(16, 0)

    /**
     * For the Composer cases, skipping happens only when the low two bits of p2 equal 2 and the
     * composer reports skipping. For example, p2 = 6 gives 6 and 3 = 2, so the body may skip,
     * while p2 = 1 gives 1 and always renders.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        // Composable bodies skip themselves when their inputs are unchanged.
        28 -> { val composer = p1 as Composer; if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) { composer.skipToGroupEnd() } else { Text2.render(StringResources.getString(StringIds.buttonLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070) }; Unit }
        // Fold step that ignores the element and adds one, so folding from 0 counts the context's
        // elements.
        27 -> { val acc = p1 as Int; p2 as CoroutineContext.Element; acc + 1 }
        26 -> p1 == p2
        // Ids 25, 21 and 22 all just pair their two arguments in order.
        25 -> Pair(p1, p2)
        // Fold step that builds a child context, replacing each copyable thread-context element
        // with its copy.
        24 -> { val acc = p1 as CoroutineContext; val element = p2 as CoroutineContext.Element; if (element is CopyableThreadContextElement<*>) { acc + element.copyForChild() } else { acc + element } }
        // Fold step that becomes true once any element is a CopyableThreadContextElement and then
        // stays true.
        23 -> { val acc = p1 as Boolean; val element = p2 as CoroutineContext.Element; acc || element is CopyableThreadContextElement<*> }
        22 -> Pair(p1, p2)
        21 -> Pair(p1, p2)
        // Rethrows the IOException unchanged; the file argument is only cast.
        20 -> { @Suppress("UNUSED_VARIABLE") val file = p1 as File; val ex = p2 as IOException; throw ex }
        // Combines a context with one element: the element's old key is removed first, and a
        // ContinuationInterceptor, if present, is moved to the end. For example, [Job, Dispatcher]
        // plus Name gives Job, then Name, then Dispatcher.
        19 -> { val left = p1 as CoroutineContext; val element = p2 as CoroutineContext.Element; @Suppress("VARIABLE_INITIALIZER_IS_REDUNDANT", "KotlinConstantConditions") var result: CoroutineContext = element; val removed = left.minusKey(element.key); if (removed === EmptyCoroutineContext) result else { val interceptor = removed[ContinuationInterceptor]; if (interceptor == null) { removed + element } else { val withoutInterceptor = removed.minusKey(ContinuationInterceptor); if (withoutInterceptor === EmptyCoroutineContext) { element + interceptor } else { (withoutInterceptor + element) + interceptor } } } }
        // Joins element strings with ", ". Starting from "" with A then B gives "A" and then "A,
        // B".
        18 -> { val acc = p1 as String; val element = p2 as CoroutineContext.Element; if (acc.isEmpty()) element.toString() else "$acc, $element" }
        12 -> { val measurable = p1 as IntrinsicMeasurable; val w = p2 as Int; measurable.minIntrinsicHeight(w) }
        11 -> { val a = p1 as ChapterItem; val b = p2 as ChapterItem; Collation.collate(a.title, b.title) }
        10 -> { val a = p1 as ChapterItem; val b = p2 as ChapterItem; Collation.collate(b.title, a.title) }
        // Ids 4 to 11 come in ascending and descending pairs that differ only in which argument is
        // compared first.
        9 -> { val a = p1 as ChapterItem; val b = p2 as ChapterItem; a.count.compareTo(b.count) }
        8 -> { val a = p1 as ChapterItem; val b = p2 as ChapterItem; b.count.compareTo(a.count) }
        7 -> { val a = p1 as ChapterItem; val b = p2 as ChapterItem; a.score.compareTo(b.score) }
        6 -> { val a = p1 as ChapterItem; val b = p2 as ChapterItem; b.score.compareTo(a.score) }
        5 -> { val a = p1 as ChapterItem; val b = p2 as ChapterItem; b.order.compareTo(a.order) }
        4 -> { val a = p1 as ChapterItem; val b = p2 as ChapterItem; a.order.compareTo(b.order) }
        // Renders nothing; it only skips the group when allowed.
        3 -> { val composer = p1 as Composer; if (((p2 as Int) and 3) == 2) { val impl = composer as ComposerImpl; if (impl.isSkipping()) { impl.skipToGroupEnd() } }; Unit }
        2 -> { val composer = p1 as Composer; if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) { composer.skipToGroupEnd() } else { Icon.render(AppTheme.icon(), null, null, 0L, composer, 48, 12) }; Unit }
        1 -> { val composer = p1 as Composer; if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) { composer.skipToGroupEnd() } else { Text2.render("确认新密码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070) }; Unit }
        0 -> { val composer = p1 as Composer; if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) { composer.skipToGroupEnd() } else { Icon.render(AppTheme.icon(), null, null, 0L, composer, 48, 12) }; Unit }
        17 -> { val composer = p1 as Composer; if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) { composer.skipToGroupEnd() } else { Text2.render(StringResources.getString(StringIds.titleLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070) }; Unit }
        // Ignores the incoming flags and always passes ChangedFlags.update(1) to showProgress.
        16 -> { val composer = p1 as Composer; p2 as Int; showProgress(composer, ChangedFlags.update(1)); Unit }
        15 -> { val measurable = p1 as IntrinsicMeasurable; val h = p2 as Int; measurable.maxIntrinsicWidth(h) }
        14 -> { val measurable = p1 as IntrinsicMeasurable; val h = p2 as Int; measurable.minIntrinsicWidth(h) }
        13 -> { val measurable = p1 as IntrinsicMeasurable; val w = p2 as Int; measurable.maxIntrinsicHeight(w) }
        else -> { val composer = p1 as Composer; if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) { composer.skipToGroupEnd() } else { Text2.render(StringResources.getString(StringIds.hintLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070) }; Unit }
    }
}
