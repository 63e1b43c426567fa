package app.comment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One manga comment as a [MessageCard] (the composable that ContentSlotLambda restarts): [badge] is the card's
 * round badge, [canDelete] enables the menu's delete, [onMenuAction] the menu's action (comment id, comment);
 * the five callbacks go to the card in its order (reply, like, author's page, all replies, long press).
 */
@Composable
fun commentItem(
    comment: MangaCommentUiModel,
    canDelete: Boolean,
    badge: String,
    onMenuAction: (Any?, Any?) -> Unit,
    onReply: (MangaCommentUiModel) -> Unit,
    onLike: (MangaCommentUiModel) -> Unit,
    onUser: (Long) -> Unit,
    onReplies: (MangaCommentUiModel) -> Unit,
    onLongPress: (Any?) -> Unit,
    modifier: Modifier,
) {
    val menu = remember(comment.id) { mutableStateOf(false) }
    Box(modifier) {
        MessageCard(
            badge, comment, onReply, onLike, comment.authorUserId?.toLongOrNull(), onUser, comment.userName ?: "用户",
            onReplies, comment.likedByMe, canDelete, menu, onMenuAction, onLongPress,
        ).Content()
    }
}

/**
 * The manga details' comment panel (the composable that ListContent restarts): its title and subtitle open it
 * ([onSummaryClick]); open, a loaded page lists its comments with a footer that loads more ([onFooterClick]) while
 * [LoadedState.hasMore], an error shows its message and a retry ([onDismiss] closes the panel).
 */
@Composable
fun commentsPanel(
    panelState: LoadState,
    onSummaryClick: () -> Unit,
    onDismiss: () -> Unit,
    isExpanded: Boolean,
    commentsTitle: String?,
    commentsSubtitle: String?,
    onUserClick: (String) -> Unit,
    onReplyClick: (String, String) -> Unit,
    onLikeClick: (String) -> Unit,
    chapterId: String,
    onEditClick: (String) -> Unit,
    onDeleteClick: (String) -> Unit,
    onMentionClick: (String, String) -> Unit,
    onReportClick: (String) -> Unit,
    onVoteClick: (String) -> Unit,
    onFooterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        Row(Modifier.clickable(onClick = onSummaryClick)) {
            Text(commentsTitle ?: "评论")
            commentsSubtitle?.let { Text(" $it") }
        }
        if (!isExpanded) return@Column
        when (panelState) {
            is LoadedState -> {
                panelState.items.forEach { Text(it.toString()) }
                if (panelState.hasMore && !panelState.isLoadingMore) TextButton(onFooterClick) { Text("加载更多") }
            }
            is ErrorUiState -> {
                Text(panelState.message)
                TextButton(onSummaryClick) { Text("重试") }
            }
        }
        TextButton(onDismiss) { Text("收起") }
    }
}

/**
 * The manga details' selection row (the composable that PanelContent restarts) over the selected [items]:
 * bookmark and mark read ((items, true), as SelectionBatchAction calls them), mark the previous read, download,
 * delete.
 */
@Composable
fun selectionActions(
    items: List<Any?>,
    onBookmark: (List<Any?>, Any?) -> Unit,
    onMarkRead: (List<Any?>, Any?) -> Unit,
    onMarkPreviousRead: (Any?) -> Unit,
    onDownload: (List<Any?>, Any?) -> Unit,
    onDelete: (List<Any?>) -> Unit,
    width: Float,
    modifier: Modifier,
) {
    Row(modifier.width(width.dp)) {
        TextButton({ onBookmark(items, true) }) { Text("书签") }
        TextButton({ onMarkRead(items, true) }) { Text("已读") }
        TextButton({ onMarkPreviousRead(items.lastOrNull()) }) { Text("之前已读") }
        TextButton({ onDownload(items, null) }) { Text("下载") }
        TextButton({ onDelete(items) }) { Text("删除") }
    }
}

/**
 * The comment input row (the composable that ContentWrapper's kind 0 restarts): [draft] ([onDraftChange]) with
 * [hint] as its placeholder and 发送 ([onSend]) while [enabled]; while [replying], 取消 ([onCancel]) ends the reply;
 * a click on a disabled row calls [onOpen].
 */
@Composable
fun commentInput(
    enabled: Boolean,
    draft: String,
    hint: String,
    replying: Boolean,
    onDraftChange: (String) -> Unit,
    onSend: () -> Unit,
    onCancel: () -> Unit,
    onOpen: () -> Unit,
) {
    Row(if (enabled) Modifier else Modifier.clickable(onClick = onOpen)) {
        OutlinedTextField(draft, onDraftChange, Modifier.weight(1f), enabled = enabled, placeholder = { Text(hint) })
        if (replying) TextButton(onCancel) { Text("取消") }
        TextButton(onSend, enabled = enabled) { Text("发送") }
    }
}
