/*
 * Draws a board feed's thread card and a post-template field, and sets the card menu's open flag.
 * The card reads everything from one CommunityThreadDto and never changes it. Every tap goes out
 * through a callback, so a like, pin or deletion shows only once the caller passes a new thread.
 * The card's only state of its own is the remembered menu flag: the icon opens it, and any entry
 * or a dismissal closes it.
 */
package community2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dto.CommunityThreadDto
import app.dto.LinkedMangaDto
import app.dto.PostTemplateField

/**
 * The feed's pieces that the first build's lambdas call: the thread card (ConfigFunction2), its menu's flag
 * (InverseVisibilityThunk, VisibilityThunk) and a post-template field (NamedFunction2).
 */
object ItemComposables {
    /** Sets the card menu's open flag: an entry closes the menu before it acts. */
    @JvmStatic
    fun updateChecked(state: MutableState<Boolean>, checked: Boolean) {
        // Writing the state recomposes whatever reads it, such as the DropdownMenu's expanded
        // value.
        state.value = checked
    }

    /** One post-template field of the new-thread sheet, as [TemplateFieldInput] draws it. */
    @JvmStatic
    @Composable
    fun drawFilterItem(field: PostTemplateField, value: String, onValueChange: (String) -> Unit) = TemplateFieldInput(field, value, onValueChange)

    /**
     * One thread of a board's feed (the composable that ConfigFunction2 restarts): pin/featured marks, title, author
     * ([onAuthorClick] opens their page), a content preview, tags, linked manga and counters, where the like and the
     * favourite toggle ([onLike], [onFavorite]). The reader's own thread ([currentUserId]) gets a menu with delete
     * ([onDelete]); staff ([isStaff]) one with pin, feature and the thread's status ([onPin], [onFeature], [onStatus]).
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun drawDetailItem(
        thread: CommunityThreadDto,
        isStaff: Boolean,
        currentUserId: String,
        onClick: () -> Unit,
        onLinkedMangaClick: (LinkedMangaDto) -> Unit,
        onAuthorClick: (Long) -> Unit,
        onLike: (String) -> Unit,
        onFavorite: (String) -> Unit,
        onPin: (String, Any?) -> Unit,
        onFeature: (String, Any?) -> Unit,
        onStatus: (String, Any?) -> Unit,
        onDelete: (String) -> Unit,
    ) {
        // Remembered per card, so the menu stays open across recompositions of the same thread.
        val menu = remember { mutableStateOf(false) }
        // The isNotEmpty guard stops an empty currentUserId from counting as the author when the
        // author's userId is also empty.
        val isMine = currentUserId.isNotEmpty() && thread.author?.userId == currentUserId
        // Read once: a null id hides the menu and leaves the like and favourite counters
        // unclickable.
        val id = thread.id
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = CommunityDimens.HorizontalPadding, vertical = 12.dp)) {
            Row {
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Example: a pinned, featured thread with status "pending" gets three marks,
                    // so the title reads "置顶 精华 pending · " plus the title. A null status or
                    // "visible" adds no mark.
                    val marks = listOfNotNull("置顶".takeIf { thread.isPinned == true }, "精华".takeIf { thread.isFeatured == true },
                        thread.status?.takeIf { it != "visible" })
                    Text(
                        (if (marks.isEmpty()) "" else marks.joinToString(" ", postfix = " · ")) + thread.title.orEmpty(),
                        style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis,
                    )
                    // Only a numeric userId makes the name clickable; a missing or non-numeric id
                    // leaves a plain name.
                    val authorId = thread.author?.userId?.toLongOrNull()
                    UserNameText(thread.author?.username.orEmpty(), thread.author?.role, if (authorId != null) Modifier.clickable { onAuthorClick(authorId) } else Modifier)
                }
                // The menu appears only when the thread has an id and the reader is its author or
                // staff. Staff reading their own thread get both sets of entries.
                if (id != null && (isMine || isStaff)) {
                    Box {
                        IconButton(onClick = { menu.value = true }) { Icon(Icons.Default.MoreVert, contentDescription = "帖子菜单") }
                        DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                            if (isMine) DropdownMenuItem(text = { Text("删除") }, onClick = { menu.value = false; onDelete(id) })
                            if (isStaff) {
                                // Each entry closes the menu, then pins/features the thread or not, or sets its status (ScreenActionHandler).
                                val pinned = thread.isPinned == true
                                val featured = thread.isFeatured == true
                                // The thunk gets the current flag, while the label names the
                                // opposite action.
                                DropdownMenuItem(text = { Text(if (pinned) "取消置顶" else "置顶") }, onClick = InverseVisibilityThunk(onPin, id, pinned, menu, 0) as () -> Unit)
                                DropdownMenuItem(text = { Text(if (featured) "取消精华" else "设为精华") }, onClick = InverseVisibilityThunk(onFeature, id, featured, menu, 1) as () -> Unit)
                                // A null status counts as "visible", so such a thread is offered
                                // only hide and pending.
                                val status = thread.status ?: "visible"
                                // The current status is skipped, but variant stays the list index.
                                // So the codes stay fixed: hidden 3, pending 4, visible 5, even
                                // when an entry is missing.
                                listOf("hidden" to "隐藏", "pending" to "设为待审核", "visible" to "恢复显示").forEachIndexed { variant, (next, label) ->
                                    if (next != status) DropdownMenuItem(text = { Text(label) }, onClick = VisibilityThunk(onStatus, id, menu, 3 + variant) as () -> Unit)
                                }
                            }
                        }
                    }
                }
            }
            // Null or blank content shows no preview, and no extra gap either.
            thread.content?.takeIf { it.isNotBlank() }?.let {
                Text(it, Modifier.padding(top = 6.dp), color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium, maxLines = 3, overflow = TextOverflow.Ellipsis)
            }
            val tags = thread.tags.orEmpty()
            // Only linked manga passing isLinkComplete are drawn, and they alone decide, with
            // tags, whether the row exists.
            val linked = thread.linkedMangas.orEmpty().filter { it.isLinkComplete() }
            // When there are no tags and no complete links, the FlowRow and its top padding are
            // skipped.
            if (tags.isNotEmpty() || linked.isNotEmpty()) {
                FlowRow(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(TagSpacing.tagGap), verticalArrangement = Arrangement.spacedBy(TagSpacing.tagGap)) {
                    tags.forEach { TagLabel(it) }
                    // Each card's onOpen passes its own manga, not the whole list.
                    linked.forEach { LinkedBookCard(it, onOpen = { onLinkedMangaClick(it) }) }
                }
            }
            Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                val counter = MaterialTheme.typography.labelSmall
                val color = MaterialTheme.colorScheme.onSurfaceVariant
                val liked = thread.likedByMe == true
                val favorited = thread.favoritedByMe == true
                // Example: likedByMe true and likeCount 5 show "已赞 5" in the primary colour. Null
                // counts show 0, and null flags count as not liked.
                Text((if (liked) "已赞 " else "赞 ") + (thread.likeCount ?: 0),
                    if (id != null) Modifier.clickable { onLike(id) } else Modifier,
                    color = if (liked) MaterialTheme.colorScheme.primary else color, style = counter)
                Text((if (favorited) "已收藏 " else "收藏 ") + (thread.favoriteCount ?: 0),
                    if (id != null) Modifier.clickable { onFavorite(id) } else Modifier,
                    color = if (favorited) MaterialTheme.colorScheme.primary else color, style = counter)
                // Replies and views are shown only, with no tap action.
                Text("回复 ${thread.replyCount ?: 0} · 浏览 ${thread.viewCount ?: 0}", color = color, style = counter)
            }
        }
        // The divider sits outside the clickable Column, so taps on it don't open the thread.
        FullWidthDivider()
    }
}
