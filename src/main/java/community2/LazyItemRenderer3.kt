/*
 * Draws one row of a lazy list from the element at the given index, using reply, comment or
 * manga-group rendering according to kind. For each kind it caches a navigation-push lambda in the
 * composer's remembered slot and passes it to the row drawer as the click handler. The row is
 * skipped entirely when the change flags show neither the scope nor the index changed and the
 * composer is skipping.
 */
package community2

import androidx.compose.foundation.lazy.LazyItemScope
import app.dto.CommunityReplyDto
import app.comment.MangaCommentUiModel
import app.home.mangaSection
import cafe.adriel.voyager.navigator.Navigator
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl

/** Renders the list item at a given index; [kind] selects the item type. */
class LazyItemRenderer3(
    val items: List<*>,
    val navigator: Navigator,
    val kind: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyScope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var f = flags
        // Bits 2 and 4 record whether the scope argument changed; they are computed only when the
        // caller left them unset.
        if (f and 6 == 0) f = f or if ((composer as ComposerImpl).changed(lazyScope)) 4 else 2
        if (f and 48 == 0) f = f or if ((composer as ComposerImpl).changedInt(index)) 32 else 16
        // A result of 146 means bits 2, 16 and 128 are set and bit 1 is clear. For example, flags
        // 0 with both arguments unchanged gives 18, so the row still draws unless the caller set
        // bit 128.
        if (f and 147 == 146 && (composer as ComposerImpl).isSkipping()) (composer as ComposerImpl).skipToGroupEnd()
        else when (kind) {
            0 -> {
                // The element must match the kind; a mismatched element throws ClassCastException
                // on this cast.
                val comment = items[index] as CommunityReplyDto
                val nav = navigator
                with(composer as ComposerImpl) {
                    startReplaceableGroup(1719487463)
                    val navChanged = changedInstance(nav)
                    var n = rememberedValue()
                    // The lambda is rebuilt only when the navigator instance changes or nothing
                    // has been remembered yet, so the click handler keeps its identity across
                    // recompositions.
                    if (navChanged || n === ComposerConstants.EMPTY) { n = NavigatePushLambda(nav, 0); updateRememberedValue(n) }
                    @Suppress("UNCHECKED_CAST")
                    drawChapterItem(comment, n as Function1<Any?, Unit>, this, 0)
                    end(false)
                }
            }
            1 -> {
                val comment = items[index] as MangaCommentUiModel
                val nav = navigator
                with(composer as ComposerImpl) {
                    startReplaceableGroup(1624890079)
                    val navChanged = changedInstance(nav)
                    var n = rememberedValue()
                    // Uses the same caching as kind 0, but with push variant 4 and flags 8 passed
                    // to the info row.
                    if (navChanged || n === ComposerConstants.EMPTY) { n = NavigatePushLambda(nav, 4); updateRememberedValue(n) }
                    @Suppress("UNCHECKED_CAST")
                    drawInfoRow(comment, n as Function1<Any?, Unit>, this, 8)
                    end(false)
                }
            }
            else -> {
                // Group rows take a whole sublist as their element.
                @Suppress("UNCHECKED_CAST")
                val group = items[index] as List<Any?>
                val nav = navigator
                with(composer as ComposerImpl) {
                    startReplaceableGroup(-1489100363)
                    val navChanged = changedInstance(nav)
                    var n = rememberedValue()
                    // Builds a variant 5 push lambda for the group's items.
                    if (navChanged || n === ComposerConstants.EMPTY) { n = NavigatePushLambda(nav, 5); updateRememberedValue(n) }
                    @Suppress("UNCHECKED_CAST")
                    mangaSection(group, n as Function1<Any?, Unit>, this, 0)
                    // Every start must be closed by an end before returning, or the composer's
                    // group nesting is left unbalanced.
                    end(false)
                }
            }
        }
    }
}
