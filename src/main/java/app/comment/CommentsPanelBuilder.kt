/*
 * Fills the manga detail lazy list with four items in this order: the info box with cover and
 * title, an action row, the description with tags, and the comments panel. Each item's content is
 * a ComposableLambda that wraps a content class, paired with a fixed integer. Every content class
 * receives only the slice of this builder's state and callbacks it needs. The comments panel is
 * keyed by a literal string, while the other items use a ContentType constant as both key and
 * content type.
 */
package app.comment

import app.cover.MangaDetailSuccess
import app.settings.SettingsContentLambda
import app.ui.ScreenContentLambda
import composable.ComposableLambda
import lazylist.LazyListBuilder
import lazylist.LazyListScope
import runtime.MutableState
import java.time.Instant

class CommentsPanelBuilder(
	private val padding: Float, private val mangaInfo: MangaDetailSuccess, private val onCoverClick: () -> Unit, private val onTitleClick: (String, String) -> Unit, private val lastUpdated: Instant, private val onShare: () -> Unit, private val onTrack: () -> Unit, private val onDownload: () -> Unit, private val onRead: () -> Unit, private val onTagClick: (String) -> Unit, private val onGenreClick: (String) -> Unit, private val onBrowse: () -> Unit, private val panelState: LoadState, private val onCommentsOpen: () -> Unit, private val onCommentsClose: () -> Unit, private val showComments: Boolean, private val commentsLabel: String?, private val commentsSubtitle: String?, private val onUrlOpen: (String) -> Unit, private val onDeleteComment: (String, String) -> Unit, private val onReplyClick: (String) -> Unit, private val chapterId: String, private val onLikeClick: (String) -> Unit, private val onReportClick: (String) -> Unit, private val onEditClick: (String, String?) -> Unit, private val onMentionClick: (String) -> Unit, private val onProfileClick: (String) -> Unit, private val onFooterClick: () -> Unit, private val listState: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
	override fun invoke(lazyListScope: LazyListScope) {
		// The cast smart-casts the scope so that item can be called on LazyListBuilder. It throws
		// if the scope is any other implementation.
		lazyListScope as LazyListBuilder
		val contentType = ContentType.ACTION_ROW
		// Each call appends one item, so the call order here is the order on screen.
		lazyListScope.item(
			ContentType.INFO_BOX, ContentType.INFO_BOX, ComposableLambda(ItemTitleContent(
				padding, mangaInfo, onCoverClick, onTitleClick
			), true, -1623042917)
		)
		lazyListScope.item(
			contentType, contentType, ComposableLambda(SettingsContentLambda(mangaInfo, lastUpdated, onShare, onTrack, onDownload, onRead), true, 498386180)
		)
		lazyListScope.item(
			ContentType.DESCRIPTION_WITH_TAG, ContentType.DESCRIPTION_WITH_TAG, ComposableLambda(ScreenContentLambda(15, mangaInfo, onTagClick, onGenreClick, onBrowse), true, 2020877923)
		)
		// Arguments are passed by position, so onUrlOpen fills CommentsItemContent's onUserClick
		// slot and onDeleteComment fills onReplyClick. Reordering either parameter list silently
		// shifts callbacks wherever the function types still match.
		lazyListScope.item("manga-comments-panel", "manga-comments-panel", ComposableLambda(CommentsItemContent(
			panelState, onCommentsOpen, onCommentsClose, showComments, commentsLabel, commentsSubtitle, onUrlOpen, onDeleteComment, onReplyClick, chapterId, onLikeClick, onReportClick, onEditClick, onMentionClick, onProfileClick, onFooterClick, listState
		), true, -751597630))
	}
}
