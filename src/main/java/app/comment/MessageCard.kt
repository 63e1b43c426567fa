/*
 * Draws one comment entry from a MangaCommentUiModel and a set of callbacks. Content() lays out a
 * fixed round badge holding title, then a column with the author name, an optional reply-target
 * name beside the text, a tinted box of reply previews, and a CommentFooter. Every user-name tap
 * goes through onIdClick with an id parsed by toLongOrNull, so a missing or non-numeric id leaves
 * that name visible but not clickable. Taps on a preview's text reuse onItemClick with the preview
 * itself, and expandedState is the one mutable value, which is handed on to CommentActions.
 */
package app.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import community2.UserNameText
import app.ui2.CommentFooter
import androidx.compose.runtime.MutableState

// One comment entry: floor badge, author, optional reply target, text, reply previews and the footer.
class MessageCard(
    val title: String,
    val item: MangaCommentUiModel,
    val onItemClick: (MangaCommentUiModel) -> Unit,
    val onItemLongClick: (MangaCommentUiModel) -> Unit,
    val itemId: Long?,
    val onIdClick: (Long) -> Unit,
    val label: String,
    val onCountClick: (MangaCommentUiModel) -> Unit,
    val selected: Boolean,
    val enabled: Boolean,
    val expandedState: MutableState<Boolean>,
    val content: (Any?, Any?) -> Unit,
    val onLongClick: (Any?) -> Unit
) {
    /**
     * Reads only the constructor values and keeps no remembered state of its own, so what it shows
     * changes only when a new MessageCard is composed or expandedState changes inside
     * CommentActions.
     */
    @Composable
    fun Content() {
        // The vertical padding of 12dp separates consecutive entries and the small horizontal
        // padding keeps the badge off the edge.
        Box(
            modifier = Modifier.padding(horizontal = 2.dp, vertical = 12.dp)
        ) {
            // The badge has a fixed 36dp width and the column after it gets all the remaining
            // width, so long names and text wrap in the column and never push the badge.
            Row {
                // Round badge showing the title
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primaryContainer),
                    contentAlignment = Alignment.Center
                ) {
                    // The title is drawn inside the clipped 36dp circle, centred by the enclosing
                    // Box.
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                // Fixed 10dp gap between the badge and the text column.
                Spacer(modifier = Modifier.width(10.dp))
                // weight(1f) makes the column take the full width left after the badge and spacer.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val nameStyle = MaterialTheme.typography.titleSmall
                        val nameColor = MaterialTheme.colorScheme.onSurface
                        // The arguments are positional: label as the shown name, authorRole, the
                        // modifier, then style, weight and colour. The name takes weight(1f)
                        // inside the SpaceBetween row, and a click handler is added only when
                        // itemId is non-null, because then() with a bare Modifier adds nothing.
                        UserNameText(
                            label,
                            item.authorRole,
                            Modifier
                                .weight(1f)
                                .then(
                                    if (itemId != null) {
                                        Modifier.clickable { onIdClick(itemId) }
                                    } else {
                                        Modifier
                                    }
                                ),
                            nameStyle,
                            FontWeight.ExtraBold,
                            nameColor
                        )
                    }

                    Spacer(modifier = Modifier.height(6.dp))

                    // Copying the property into a local lets the null check below carry over to
                    // its use inside the row.
                    val replyToName = item.replyToUserName
                    if (replyToName != null) {
                        // Reply target followed by the comment text
                        Row(
                            modifier = Modifier.padding(top = 0.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            // toLongOrNull gives null for a null, non-numeric or out-of-range id,
                            // e.g. "42" gives 42L and "abc" gives null, and null leaves the
                            // reply-target name without a click handler.
                            val replyToId = item.replyToUserId?.toLongOrNull()
                            Text(
                                text = "" + replyToName,
                                modifier = if (replyToId != null) {
                                    Modifier.clickable { onIdClick(replyToId) }
                                } else {
                                    Modifier
                                },
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // When there is a reply target, the comment text sits in the same row,
                            // 4dp after the name.
                            Text(
                                text = item.content,
                                color = MaterialTheme.colorScheme.onSurface,
                                lineHeight = MaterialTheme.typography.bodyMedium.lineHeight,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    } else {
                        // Without a reply target, the text is shown on its own with the same style
                        // and line height.
                        Text(
                            text = item.content,
                            color = MaterialTheme.colorScheme.onSurface,
                            lineHeight = MaterialTheme.typography.bodyMedium.lineHeight,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }

                    // Reply previews
                    val replies = item.previewReplies
                    // The preview box, and with it the more-replies link inside it, is drawn only
                    // when at least one preview exists, so an entry with a positive replyCount but
                    // an empty preview list shows neither.
                    if (replies.isNotEmpty()) {
                        Column(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth()
                                .background(
                                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.45f),
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            // One row per preview, in list order, each spaced 6dp from the next by
                            // the column's arrangement.
                            for (reply in replies) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                                ) {
                                    // Same parsing rule as the reply target: a null or non-numeric
                                    // author id keeps the preview's name unclickable, and a
                                    // missing userName falls back to an empty string.
                                    val replyUserId = reply.authorUserId?.toLongOrNull()
                                    Text(
                                        text = reply.userName ?: "",
                                        modifier = if (replyUserId != null) {
                                            Modifier.clickable { onIdClick(replyUserId) }
                                        } else {
                                            Modifier
                                        },
                                        color = MaterialTheme.colorScheme.primary,
                                        fontWeight = FontWeight.Bold,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                    Text(
                                        text = "",
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                    // A preview shows its own reply target only when it has one,
                                    // with the same clickable-id rule.
                                    val replyReplyToName = reply.replyToUserName
                                    if (replyReplyToName != null) {
                                        val replyReplyToId = reply.replyToUserId?.toLongOrNull()
                                        Text(
                                            text = "" + replyReplyToName,
                                            modifier = if (replyReplyToId != null) {
                                                Modifier.clickable { onIdClick(replyReplyToId) }
                                            } else {
                                                Modifier
                                            },
                                            color = MaterialTheme.colorScheme.primary,
                                            style = MaterialTheme.typography.bodySmall
                                        )
                                    }
                                    // Only the preview's text opens it, and it passes the preview
                                    // object to the same onItemClick used for the whole entry, so
                                    // one handler serves both levels.
                                    Text(
                                        text = reply.content,
                                        modifier = Modifier.clickable { onItemClick(reply) },
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            }

                            // More replies than previewed
                            if (item.replyCount > replies.size) {
                                // Shown only when the total exceeds the previews, e.g. replyCount
                                // 5 with 2 previews shows it, 2 with 2 hides it; the tap passes
                                // the parent item, not a preview.
                                Text(
                                    text = "" + item.replyCount + "",
                                    modifier = Modifier.clickable { onCountClick(item) },
                                    color = MaterialTheme.colorScheme.primary,
                                    style = MaterialTheme.typography.labelMedium
                                )
                            }
                        }
                    }

                    // The footer receives the headline and selection-mark slots, a click and a
                    // long click on the whole item, the like count and liked state, and an actions
                    // slot that gets selected, enabled, expandedState, content and onLongClick;
                    // the null and empty arguments are passed as they stand.
                    CommentFooter(
                        null,
                        { CommentHeadline(item) },
                        "",
                        Modifier.padding(top = 8.dp),
                        { CommentSelectionMark(selected, item) },
                        { onItemClick(item) },
                        item.likeCount,
                        item.likedByMe,
                        { onItemLongClick(item) },
                        null,
                        null,
                        null,
                        { CommentActions(selected, enabled, expandedState, content, item, onLongClick) }
                    )
                }
            }
        }
    }
}
