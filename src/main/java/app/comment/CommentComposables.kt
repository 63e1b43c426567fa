package app.comment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The start of a comment's footer (MessageCard): when it was written. */
@Composable
fun CommentHeadline(item: MangaCommentUiModel) {
    Text(item.createdAt.take(16).replace('T', ' '), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** The like mark of a comment's footer: a thumb, filled and coloured once [selected] (liked). */
@Composable
fun CommentSelectionMark(selected: Boolean, item: MangaCommentUiModel) {
    Icon(
        if (selected) Icons.Filled.ThumbUp else Icons.Outlined.ThumbUp,
        contentDescription = "赞",
        modifier = Modifier.size(16.dp),
        tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/**
 * A comment's menu, open while [expandedState] holds: 删除 when [enabled] (one's own comment, or
 * staff), which hands the comment's id to [content].
 */
@Composable
fun CommentActions(
    selected: Boolean,
    enabled: Boolean,
    expandedState: MutableState<Boolean>,
    content: (Any?, Any?) -> Unit,
    item: MangaCommentUiModel,
    onLongClick: (Any?) -> Unit,
) {
    if (!enabled) return
    Box {
        IconButton(onClick = { expandedState.value = true }) { Icon(Icons.Filled.MoreVert, contentDescription = "更多") }
        DropdownMenu(expanded = expandedState.value, onDismissRequest = { expandedState.value = false }) {
            DropdownMenuItem(text = { Text("删除") }, onClick = {
                expandedState.value = false
                content(item.id, null)
            })
        }
    }
}
