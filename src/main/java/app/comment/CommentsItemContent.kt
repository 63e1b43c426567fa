/*
 * Lazy-list item content for the comments panel. It forwards its stored state and callbacks to
 * commentsPanel, but first swaps the mention callback for a CommentActionLambda built from that
 * callback and the retry state. The wrapper is kept in a composer remembered slot, so the same
 * instance is reused across recompositions instead of being allocated on every pass.
 */
package app.comment

import androidx.compose.foundation.lazy.LazyItemScope
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.MutableState

class CommentsItemContent(
	private val panelState: LoadState, private val onSummaryClick: () -> Unit, private val onDismiss: () -> Unit, private val isExpanded: Boolean, private val commentsTitle: String?, private val commentsSubtitle: String?, private val onUserClick: (String) -> Unit, private val onReplyClick: (String, String) -> Unit, private val onLikeClick: (String) -> Unit, private val chapterId: String, private val onEditClick: (String) -> Unit, private val onDeleteClick: (String) -> Unit, private val onMentionClick: (String, String?) -> Unit, private val onReportClick: (String) -> Unit, private val onVoteClick: (String) -> Unit?, private val onFooterClick: () -> Unit, private val onRetry: MutableState<Boolean>
) : Function3<LazyItemScope, Composer?, Int, Unit> {
	override fun invoke(lazyItemScope: LazyItemScope, composer: Composer?, changed2: Int) {
		val composerImpl = composer as ComposerImpl
		// The wrapped callback is rebuilt only when the mention callback changes
		val changed = composerImpl.changed(onMentionClick)
		var remembered = composerImpl.rememberedValue()
		// Empty means the slot was never written, so this check also forces creation on the very
		// first composition.
		if (changed || remembered === ComposerConstants.Empty) {
			remembered = CommentActionLambda(onMentionClick, onRetry, 0)
			composerImpl.updateRememberedValue(remembered)
		}
		@Suppress("UNCHECKED_CAST")
		val callback = remembered as (String, String) -> Unit
		commentsPanel(
			panelState, onSummaryClick, onDismiss, isExpanded, commentsTitle, commentsSubtitle, onUserClick, onReplyClick, onLikeClick, chapterId, onEditClick, onDeleteClick, callback, onReportClick, onVoteClick, onFooterClick, null, composerImpl, 0, 0, 196608
		)
	}
}
