/*
 * Packs the captured arguments of several composable content lambdas into one Function3 object, so
 * a single class can serve as a detail column, a padded detail body, a list item, a bottom-sheet
 * surface, a padded scaffold body and a source-list row. Each constructor fixes `kind` and spreads
 * its arguments across eight untyped slots. invoke later switches on `kind`, casts the slots back
 * to their types and forwards them with the receiver, composer and changed flags. The slot an
 * argument lands in does not follow its parameter order, so a constructor and its branch in invoke
 * must be changed together. Kinds 0 and 3 can only be built through the general constructor that
 * takes `kind` explicitly.
 */
package community2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import app.lazy.BrowseComposables
import cafe.adriel.voyager.navigator.Navigator
import composable.ComposableLambdas
import detail.DetailState
import eu.kanade.tachiyomi.source.CatalogueSource
import eu.kanade.tachiyomi.util.system.LocaleUtils
import app.filter.DispatchLambda
import kotlinx.coroutines.internal.ContextScope
import lambdas.ClickLambda
import layout.LayoutScope
import layout.PaddingValues
import lists.ListState
import material.ColorLocals
import material.ColorSet
import material.HostState
import material.ShapeLocals
import material.ShapeSet
import material.Surfaces
import model.ItemModel
import platform.PlatformHandle
import remember.ScopeRemember
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.Effects
import runtime.MutableState
import runtime.ScopeCanceller
import runtime.State
import screen.ScreenContent
import screen.ScreenState
import shape.CornerShapes
import shape.CornerSizes
import sheet.SheetContentLambda
import source.SourceListParams
import ui.Modifier
import util.TextUtils2
import kotlin.coroutines.EmptyCoroutineContext

// Several composable lambdas share this class; `kind` selects which body runs.
class SourceListLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 4 have their own branches, and every other value,
     * including the 5 set by the source-row constructor, falls into the source-row branch.
     */
    val kind: Int
    /**
     * The eight slots have no fixed meaning, since each kind assigns its own. invoke casts them
     * back with `as`, so a slot holding the wrong type fails with ClassCastException when the
     * lambda is invoked.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    val eighth: Any?

    constructor(
        screen: ItemListScreen,
        model: ItemModel,
        state1: MutableState,
        state2: MutableState,
        state3: MutableState,
        state4: MutableState,
        state5: MutableState,
        state6: MutableState
    ) {
        // In the list-item kind the slots follow parameter order, and branch 2 reads them back in
        // that same order for ItemListScreen.itemContent.
        kind = 2
        first = screen
        second = model
        third = state1
        fourth = state2
        fifth = state3
        sixth = state4
        seventh = state5
        eighth = state6
    }

    /**
     * In the source-row kind the click handler goes to `eighth` and the context to `third`, which
     * is where the else branch of invoke reads them.
     */
    constructor(
        lastUsedSourceId: Long?,
        source: CatalogueSource,
        onClickItem: Function1<*, *>,
        params: SourceListParams,
        onAction: Function3<*, *, *, *>,
        onFirstCallback: Function1<*, *>,
        onSecondCallback: Function1<*, *>,
        context: Context
    ) {
        kind = 5
        first = lastUsedSourceId
        second = source
        eighth = onClickItem
        fourth = params
        fifth = onAction
        sixth = onFirstCallback
        seventh = onSecondCallback
        third = context
    }

    /**
     * The general constructor covers kinds with no dedicated constructor, such as 0 and 3. The
     * function argument always lands in `eighth` and thirdValue in `third`, whatever their
     * position in the parameter list.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        fourthValue: Any?,
        fifthValue: Any?,
        sixthValue: Any?,
        seventhValue: Any?,
        function: Function<*>,
        thirdValue: Any?,
        kind: Int
    ) {
        this.kind = kind
        first = firstValue
        second = secondValue
        fourth = fourthValue
        fifth = fifthValue
        sixth = sixthValue
        seventh = seventhValue
        eighth = function
        third = thirdValue
    }

    constructor(
        state: DetailState,
        mutableState: MutableState,
        listState: ListState,
        title: String,
        navigator: Navigator,
        screen: DetailScreen,
        callback: Function1<*, *>,
        otherState: MutableState
    ) {
        // In the padded detail kind, listState goes to `second` and otherState to `fourth`,
        // matching the reads in branch 1.
        kind = 1
        first = state
        third = mutableState
        second = listState
        fifth = title
        sixth = navigator
        seventh = screen
        eighth = callback
        fourth = otherState
    }

    constructor(
        state: ScreenState,
        navigator: Navigator,
        scope: ContextScope,
        context: Context,
        handle: PlatformHandle,
        callback: Function1<*, *>,
        mutableState: MutableState,
        hostState: HostState
    ) {
        // In the scaffold kind, the scope sits in `second`, the mutable state in `third` and the
        // host state in `seventh`, as branch 4 expects.
        kind = 4
        first = state
        sixth = navigator
        second = scope
        fourth = context
        fifth = handle
        eighth = callback
        third = mutableState
        seventh = hostState
    }

    /**
     * Returns whatever the selected branch produces: the forwarded screen call's result for kinds
     * 0, 1, 2 and 4, and Unit for kind 3 and the source row.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (kind) {
            // Uses the same slot layout as kind 1, but `fourth` is read as a plain State rather
            // than a MutableState, and the receiver is a LayoutScope instead of padding.
            0 -> {
                val layoutScope = receiver as LayoutScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val state = fourth as State
                val callback = eighth as Function1<*, *>
                val mutableState = third as MutableState
                DetailScreen.columnContent(
                    first as DetailState, second as ListState, state, fifth as String, sixth as Navigator,
                    seventh as DetailScreen, callback, mutableState, layoutScope, composer, changed
                )
            }
            1 -> {
                val padding = receiver as PaddingValues
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val state = first as DetailState
                val mutableState = third as MutableState
                val navigator = sixth as Navigator
                val screen = seventh as DetailScreen
                val otherState = fourth as MutableState
                DetailScreen.paddedContent(
                    state, mutableState, second as ListState, fifth as String, navigator, screen,
                    eighth as Function1<*, *>, otherState, padding, composer, changed
                )
            }
            2 -> {
                val itemScope = receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val state5 = seventh as MutableState
                val state6 = eighth as MutableState
                ItemListScreen.itemContent(
                    first as ItemListScreen, second as ItemModel, third as MutableState, fourth as MutableState,
                    fifth as MutableState, sixth as MutableState, state5, state6, itemScope, composer, changed
                )
            }
            // The bottom-sheet branch ignores the receiver and the changed flags and, unlike the
            // other branches, needs a ComposerImpl so it can read and store remembered values.
            3 -> {
                val composer = composerArg as ComposerImpl
                val remembered = composer.rememberedValue()
                // The first composition finds the Empty sentinel, creates a coroutine scope for
                // this composition and remembers its canceller. Later compositions reuse the
                // stored canceller, so the sheet body gets the same coroutine scope each time.
                val scope = (
                    (if (remembered === ComposerCompanion.Empty)
                        ScopeRemember.rememberCanceller(
                            Effects.createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer
                        )
                    else remembered) as ScopeCanceller
                    ).coroutineScope
                val zeroCorner = CornerSizes.ZeroCornerSize
                // Top corners from the theme shape, bottom corners square.
                val shape = CornerShapes.copy(
                    (composer.consume(ShapeLocals.LocalShapeSet) as ShapeSet).cornerShape,
                    null, null, zeroCorner, zeroCorner, 3
                )
                val color = (composer.consume(ColorLocals.LocalColorSet) as ColorSet).surfaceColor
                // The callbacks reach SheetContentLambda in slot order second, fourth, fifth,
                // sixth, seventh, then eighth and third. `first` is not an action; it is the
                // modifier passed to Surface.
                val action7 = eighth as Function0<*>
                val action8 = third as Function0<*>
                val action1 = second as Function0<*>
                val action2 = fourth as Function0<*>
                val action3 = fifth as Function0<*>
                val action4 = sixth as Function0<*>
                val action5 = seventh as Function0<*>
                val content = ComposableLambdas.rememberComposableLambda(
                    -571566238, composer,
                    SheetContentLambda(scope, action1, action2, action3, action4, action5, action7, action8)
                )
                Surfaces.Surface(first as Modifier, shape, color, 0L, 0.0f, 0.0f, null, content, composer, 12582912, 120)
                Unit
            }
            4 -> {
                val padding = receiver as PaddingValues
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val state = first as ScreenState
                val navigator = sixth as Navigator
                val scope = second as ContextScope
                val mutableState = third as MutableState
                val hostState = seventh as HostState
                ScreenContent.scaffoldContent(
                    state, navigator, scope, fourth as Context, fifth as PlatformHandle,
                    eighth as Function1<*, *>, mutableState, hostState, padding, composer, changed
                )
            }
            else -> {
                val itemScope = receiver as LazyItemScope
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int
                // If the caller left bits 2 and 4 clear (changed and 6 is 0), the receiver's state
                // is worked out here. It sets 4 when composer.changed reports a different
                // itemScope and 2 otherwise. If either bit was already set, the caller's flags are
                // kept unchanged.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(itemScope)) 4 else 2) else changed
                // Skip when nothing relevant changed since the last composition.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    // With changed = 16 and an unchanged scope, dirty = 18, and 18 and 0x13 is 18,
                    // so the row is skipped while the composer is skipping. With changed = 0,
                    // dirty is 2 or 4, which never matches, so the row is recomposed.
                    composer.skipToGroupEnd()
                } else {
                    val source = second as CatalogueSource
                    val lastUsedSourceId = first as Long?
                    var name: String?
                    if (lastUsedSourceId != null) {
                        // The title is source.name unless lastUsedSourceId equals this source's
                        // id. In that case it is the result of TextUtils2.format.
                        name = TextUtils2.format("", source.name)
                        if (source.id != lastUsedSourceId) {
                            name = null
                        }
                        // A null here means either the id did not match or format returned null,
                        // and both cases fall back to the plain source name.
                        if (name == null) {
                            name = source.name
                        }
                    } else {
                        name = source.name
                    }
                    // The subtitle is the display name of the source's language code, and it is
                    // recomputed on every recomposition of the row.
                    val languageDisplayName = LocaleUtils.getDisplayName(source.lang)
                    val onClickItem = eighth as Function1<*, *>
                    // Uses `or` rather than `||`, so both change checks always run, even when the
                    // first one already reports a change.
                    val invalid = composer.changed(onClickItem) or composer.changedInstance(source)
                    var onClick = composer.rememberedValue()
                    // The click handler is rebuilt only when onClickItem or the source instance
                    // changed, or when nothing was remembered yet. Otherwise the stored
                    // ClickLambda is reused, so the row keeps the same handler object between
                    // recompositions.
                    if (invalid || onClick === ComposerCompanion.Empty) {
                        onClick = ClickLambda(19, onClickItem, source)
                        composer.updateRememberedValue(onClick)
                    }
                    val function0 = onClick as Function0<*>
                    val modifier = LazyItemScope.b(itemScope, 7)
                    // The remaining slots feed the row's trailing content, where DispatchLambda
                    // receives params, the action, both callbacks and the context.
                    val onSecondCallback = seventh as Function1<*, *>
                    val context = third as Context
                    val params = fourth as SourceListParams
                    val onAction = fifth as Function3<*, *, *, *>
                    val onFirstCallback = sixth as Function1<*, *>
                    BrowseComposables.TitleSubtitleItem(
                        name, languageDisplayName, function0, modifier,
                        ComposableLambdas.rememberComposableLambda(
                            -656444699, composer,
                            DispatchLambda(params, onAction, onFirstCallback, onSecondCallback, context, 15)
                        ),
                        composer, 24576
                    )
                }
                Unit
            }
        }
    }
}
