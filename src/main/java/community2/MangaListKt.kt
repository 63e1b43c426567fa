/*
 * Renders one community reply as a Compose list item and supplies helpers that tie a reply's
 * linked manga to the local library. MangaItem shows, in order, the author name, the content
 * (prefixed by the reply target when there is one), a box of preview replies, chips for linked
 * manga, and a footer with like state and an overflow menu. Every tap leaves through a callback,
 * and the only state held is the menu's open flag, remembered per reply id. displayName supplies
 * every shown name. resolveSourceKey and isSameSource test whether a library entry is the linked
 * manga, while fetchMangaDetails turns a link into a local manga id or a failure message.
 */
@file:JvmName("MangaListKt")

package community2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.CommentFooter
import app.dto.CommunityAuthorDto
import app.dto.CommunityReplyDto
import app.dto.LinkedMangaDto
import app.library.LibraryManga
import model.GetMangaByUrlAndSourceId
import app.proxy2.ProxySources

/**
 * Rounded shape with 16dp corners, shared at file level so callers reuse one instance.
 */
val CornerShape = RoundedCornerShape(16.dp)

/**
 * Shows an alert dialog with one confirm button; its dismiss and confirm callbacks do nothing, so
 * it stays on screen for as long as it is composed.
 */
@Composable
fun ActionButton() {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = {}) {
                Text(text = "")
            }
        },
        title = { Text(text = "") },
        text = { Text(text = "") },
    )
}

/**
 * FlowRow, used for the linked-manga chips, needs the experimental layout opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MangaItem(
    reply: CommunityReplyDto,
    highlighted: Boolean,
    isAuthor: Boolean,
    sourceId: String?,
    onAuthorClick: (String, Boolean) -> Unit,
    onReplyClick: (String) -> Unit,
    onDelete: (String) -> Unit,
    onAuthorTap: (String, String) -> Unit,
    onLinkedMangaClick: (LinkedMangaDto) -> Unit,
    onMangaOpen: (Long) -> Unit,
    onRepliesClick: (CommunityReplyDto) -> Unit,
) {
    // A reply without an id composes nothing, because the callbacks below all need a non-null id.
    val replyId = reply.id ?: return
    // Keying remember on replyId resets the menu to closed when this slot is reused for a
    // different reply.
    var isHovered by remember(replyId) { mutableStateOf(false) }
    val author = reply.author
    // && binds tighter than ||, so this reads (sourceId set and equal to the author's userId) or
    // isAuthor; e.g. sourceId "7" with userId "7" gives true even when isAuthor is false.
    val isAuthorSelf = sourceId != null && author?.userId == sourceId || isAuthor
    // Only numeric user ids become clickable; "abc" yields null and leaves the name as plain text.
    val authorId = author?.userId?.toLongOrNull()
    val authorName = displayName(author)
    // A highlighted reply gets a translucent secondary-container tint; otherwise the background
    // drawn below is invisible.
    val nameColor = if (highlighted) {
        MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.55f)
    } else {
        Color.Transparent
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(nameColor, RoundedCornerShape(12.dp))
            .padding(vertical = ReplyVerticalPadding),
    ) {
        // Weight 1 lets this column take all of the row's width.
        Column(modifier = Modifier.weight(1f)) {
            val avatar = author?.role
            val authorModifier = if (authorId != null) {
                Modifier.clickable { onMangaOpen(authorId) }
            } else {
                Modifier
            }
            UserNameText(
                authorName,
                avatar,
                authorModifier,
                MaterialTheme.typography.titleSmall,
                FontWeight.SemiBold,
                MaterialTheme.colorScheme.onSurface,
            )

            // The reply target is shown in front of the content when present
            reply.replyToUser?.let { replyTo ->
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Same rule as the author name: the target is clickable only if its id parses
                    // as a Long.
                    val replyToId = replyTo.userId?.toLongOrNull()
                    val replyToName = "" + displayName(replyTo)
                    Text(
                        text = replyToName,
                        modifier = if (replyToId != null) {
                            Modifier.clickable { onMangaOpen(replyToId) }
                        } else {
                            Modifier
                        },
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        text = reply.content ?: "",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // Returning Unit keeps the let result non-null, so the run branch below runs only
                // when replyToUser is null and the content is never drawn twice.
                Unit
            } ?: run {
                Text(
                    text = reply.content ?: "",
                    modifier = Modifier.padding(top = 6.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // A null preview list is treated as empty, which skips the whole quote box.
            val previewReplies = reply.previewReplies ?: emptyList()
            if (previewReplies.isNotEmpty()) {
                val quoteTextColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.45f)
                Column(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .background(quoteTextColor, RoundedCornerShape(8.dp))
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Previews without an id are skipped entirely, since their tap callback needs
                    // one.
                    for (preview in previewReplies) {
                        val previewId = preview.id
                        if (previewId != null) {
                            val previewAuthorName = displayName(preview.author)
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                val previewAuthorId = preview.author?.userId?.toLongOrNull()
                                Text(
                                    text = previewAuthorName,
                                    modifier = if (previewAuthorId != null) {
                                        Modifier.clickable { onMangaOpen(previewAuthorId) }
                                    } else {
                                        Modifier
                                    },
                                    color = MaterialTheme.colorScheme.primary,
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                Text(
                                    text = "",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                preview.replyToUser?.let { target ->
                                    val targetId = target.userId?.toLongOrNull()
                                    Text(
                                        text = "" + displayName(target),
                                        modifier = if (targetId != null) {
                                            Modifier.clickable { onMangaOpen(targetId) }
                                        } else {
                                            Modifier
                                        },
                                        color = MaterialTheme.colorScheme.primary,
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                }
                                // Tapping a preview's content reports that preview's id and author
                                // name, the same callback the footer uses for this reply.
                                Text(
                                    text = preview.content ?: "",
                                    modifier = Modifier.clickable { onAuthorTap(previewId, previewAuthorName) },
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }

                    // A null count counts as 0. The link shows only when more replies exist than
                    // are previewed, e.g. count 5 with 2 previews shows it and count 2 with 2 does
                    // not. It sits inside the quote box, so it never appears without at least one
                    // preview.
                    val replyCount = reply.replyCount ?: 0
                    if (replyCount > previewReplies.size) {
                        Text(
                            text = "" + replyCount + "",
                            modifier = Modifier.clickable { onRepliesClick(reply) },
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            }

            // Only links passing isLinkComplete get chips; each chip is labelled with the manga
            // URL, or blank if that is null.
            val resolvedRelated = (reply.linkedMangas ?: emptyList()).filter { linked -> linked.isLinkComplete() }
            if (resolvedRelated.isNotEmpty()) {
                FlowRow(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    resolvedRelated.forEach { linked ->
                        SuggestionChip(
                            onClick = { onLinkedMangaClick(linked) },
                            label = { Text(text = linked.mangaUrl.orEmpty()) },
                        )
                    }
                }
            }

            // The footer gets the creation time (blank if null), a like count defaulting to 0, the
            // liked flag, and callbacks that pass this reply's id to onAuthorTap and onDelete.
            CommentFooter(
                reply.createdAt ?: "",
                null,
                "",
                Modifier.padding(top = 8.dp),
                {
                    // This label depends on the isAuthor parameter alone, not on the sourceId
                    // comparison used for the menu.
                    if (isAuthor) {
                        Text(
                            text = "",
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    Icon(
                        imageVector = Icons.Default.ThumbUp,
                        contentDescription = null,
                        tint = if (reply.likedByMe == true) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                    )
                },
                { onAuthorTap(replyId, authorName) },
                reply.likeCount ?: 0,
                reply.likedByMe == true,
                { onDelete(replyId) },
                null,
                null,
                null,
            ) {
                Box {
                    // The flag opens the menu; the dismiss handler and each entry's click set it
                    // back to false.
                    IconButton(onClick = { isHovered = true }) {
                        Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                    }
                    DropdownMenu(expanded = isHovered, onDismissRequest = { isHovered = false }) {
                        // The first entry appears only for isAuthorSelf and passes the reply id
                        // plus the raw isAuthor flag.
                        if (isAuthorSelf) {
                            DropdownMenuItem(
                                text = { Text(text = "") },
                                onClick = {
                                    isHovered = false
                                    onAuthorClick(replyId, isAuthor)
                                },
                            )
                        }
                        // Every viewer gets this entry, which reports the reply id to
                        // onReplyClick.
                        DropdownMenuItem(
                            text = { Text(text = "") },
                            onClick = {
                                isHovered = false
                                onReplyClick(replyId)
                            },
                        )
                    }
                }
            }
        }
    }
}

/** Sets a menu's or a dialog's open flag (VisibilityThunk: a menu entry closes its menu first). */
fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Maps the manga's source id to a source key. If no key is found, it falls back to the currently
 * selected source's key, and any Throwable from that lookup gives null.
 */
fun resolveSourceKey(event: LibraryManga): String? {
    val sourceId = event.manga.sourceId
    val fromId = ProxySources.getSourceKeyById(sourceId)
    return fromId
        ?: try {
            ProxySources.getSelectedSource().sourceKey
        } catch (ignored: Throwable) {
            null
        }
}

/**
 * Checks the link and looks up the manga locally. Both key and URL are trimmed and must be
 * non-empty, so " abc " matches the key "abc". The result is FoundMangaId with the local id, or
 * Failed with a message, so callers must check the type of the returned Any?.
 */
suspend fun fetchMangaDetails(linked: LinkedMangaDto, getManga: GetMangaByUrlAndSourceId): Any? {
    val sourceKey = linked.sourceKey?.trim()?.takeIf { value -> value.isNotEmpty() }
        ?: return Failed("")
    val url = linked.mangaUrl?.trim()?.takeIf { value -> value.isNotEmpty() }
        ?: return Failed("")
    // When several configured sources share a key, the first one wins.
    val source = ProxySources.sources.firstOrNull { value -> value.sourceKey == sourceKey }
        ?: return Failed("未找到来源配置：$sourceKey")
    // getManga is invoked with the trimmed URL and the matched source's numeric id; a null result
    // means no local copy.
    val navArgs = getManga(url, source.id)
    return navArgs?.let { manga -> FoundMangaId(manga.id) }
        ?: Failed("本地未找到这本漫画")
}

/**
 * Prefers a non-blank username, then "UID " plus the user id, e.g. username "  " with userId "42"
 * gives "UID 42"; a null author gives an empty name.
 */
fun displayName(author: CommunityAuthorDto?): String {
    return author?.username?.takeIf { value -> value.isNotBlank() }
        ?: author?.userId?.let { uid -> "UID $uid" }
        ?: ""
}

/**
 * Needs a non-blank resolved key equal to the link's key and an exact URL match; unlike
 * fetchMangaDetails, neither value is trimmed here.
 */
fun isSameSource(event: LibraryManga, dto: LinkedMangaDto): Boolean {
    val sourceKey = resolveSourceKey(event)
    return !sourceKey.isNullOrBlank() &&
        sourceKey == dto.sourceKey &&
        event.manga.url == dto.mangaUrl
}
