package app.comment

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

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
