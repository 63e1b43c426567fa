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
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.community2.ThreadDetailModel
import app.dto.CommunityThreadDto
import app.dto.LinkedMangaDto
import app.dto.PostTemplateField

/**
 * One thread of a board's feed: pin/featured marks, title, a content preview, tags, linked manga
 * and counters, where the like and the favourite toggle ([onLike], [onFavorite]). The author gets
 * a menu with delete; staff ([moderation]) one with pin, feature and the thread's status.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CommunityThreadCard(
    thread: CommunityThreadDto,
    currentUserId: String?,
    onClick: () -> Unit,
    onLinkedMangaClick: (LinkedMangaDto) -> Unit,
    onDelete: () -> Unit,
    onLike: ((String) -> Unit)? = null,
    onFavorite: ((String) -> Unit)? = null,
    moderation: ThreadDetailModel? = null,
) {
    val menu = remember { mutableStateOf(false) }
    val isMine = currentUserId != null && thread.author?.userId == currentUserId
    val id = thread.id
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = CommunityDimens.HorizontalPadding, vertical = 12.dp)) {
        Row {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                val marks = listOfNotNull("置顶".takeIf { thread.isPinned == true }, "精华".takeIf { thread.isFeatured == true },
                    thread.status?.takeIf { it != "visible" })
                Text(
                    (if (marks.isEmpty()) "" else marks.joinToString(" ", postfix = " · ")) + thread.title.orEmpty(),
                    style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis,
                )
                UserNameText(thread.author?.username.orEmpty(), thread.author?.role, Modifier)
            }
            if (isMine || (moderation != null && id != null)) {
                Box {
                    IconButton(onClick = { menu.value = true }) { Icon(Icons.Default.MoreVert, contentDescription = "帖子菜单") }
                    DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                        if (isMine) DropdownMenuItem(text = { Text("删除") }, onClick = { menu.value = false; onDelete() })
                        if (moderation != null && id != null) {
                            // Each entry closes the menu, then pins/features the thread or not, or sets its status (ScreenActionHandler).
                            val pinned = thread.isPinned == true
                            val featured = thread.isFeatured == true
                            DropdownMenuItem(text = { Text(if (pinned) "取消置顶" else "置顶") }, onClick = InverseVisibilityThunk(ScreenActionHandler(moderation, 0), id, pinned, menu, 0) as () -> Unit)
                            DropdownMenuItem(text = { Text(if (featured) "取消精华" else "设为精华") }, onClick = InverseVisibilityThunk(ScreenActionHandler(moderation, 1), id, featured, menu, 1) as () -> Unit)
                            val status = thread.status ?: "visible"
                            listOf("hidden" to "隐藏", "pending" to "设为待审核", "visible" to "恢复显示").forEachIndexed { variant, (next, label) ->
                                if (next != status) DropdownMenuItem(text = { Text(label) }, onClick = VisibilityThunk(ScreenActionHandler(moderation, 2), id, menu, 3 + variant) as () -> Unit)
                            }
                        }
                    }
                }
            }
        }
        thread.content?.takeIf { it.isNotBlank() }?.let {
            Text(it, Modifier.padding(top = 6.dp), color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium, maxLines = 3, overflow = TextOverflow.Ellipsis)
        }
        val tags = thread.tags.orEmpty()
        val linked = thread.linkedMangas.orEmpty().filter { it.isLinkComplete() }
        if (tags.isNotEmpty() || linked.isNotEmpty()) {
            FlowRow(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(TagSpacing.tagGap), verticalArrangement = Arrangement.spacedBy(TagSpacing.tagGap)) {
                tags.forEach { TagLabel(it) }
                linked.forEach { LinkedBookCard(it, onOpen = { onLinkedMangaClick(it) }) }
            }
        }
        Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            val counter = MaterialTheme.typography.labelSmall
            val color = MaterialTheme.colorScheme.onSurfaceVariant
            val liked = thread.likedByMe == true
            val favorited = thread.favoritedByMe == true
            Text((if (liked) "已赞 " else "赞 ") + (thread.likeCount ?: 0),
                if (onLike != null && id != null) Modifier.clickable { onLike(id) } else Modifier,
                color = if (liked) MaterialTheme.colorScheme.primary else color, style = counter)
            Text((if (favorited) "已收藏 " else "收藏 ") + (thread.favoriteCount ?: 0),
                if (onFavorite != null && id != null) Modifier.clickable { onFavorite(id) } else Modifier,
                color = if (favorited) MaterialTheme.colorScheme.primary else color, style = counter)
            Text("回复 ${thread.replyCount ?: 0} · 浏览 ${thread.viewCount ?: 0}", color = color, style = counter)
        }
    }
    FullWidthDivider()
}

/** Input for one post-template field: a text line, a multi-line box, or a choice among its options. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TemplateFieldInput(field: PostTemplateField, value: String, onValueChange: (String) -> Unit) {
    val label = field.label.orEmpty() + if (field.required == true) " *" else ""
    val max = field.maxLength
    val limited: (String) -> Unit = { if (max == null || it.length <= max) onValueChange(it) }
    if (field.type == "select") {
        var expanded by remember { mutableStateOf(false) }
        ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }) {
            OutlinedTextField(
                value = value, onValueChange = {}, readOnly = true, label = { Text(label) },
                placeholder = field.placeholder?.let { { Text(it) } },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
                modifier = Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable), shape = fieldShape(),
            )
            ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                field.options.orEmpty().forEach { option ->
                    DropdownMenuItem(text = { Text(option) }, onClick = { onValueChange(option); expanded = false })
                }
            }
        }
    } else {
        val multi = field.type == "textarea"
        OutlinedTextField(
            value = value, onValueChange = limited, modifier = Modifier.fillMaxWidth(), label = { Text(label) },
            placeholder = field.placeholder?.let { { Text(it) } }, singleLine = !multi, minLines = if (multi) 3 else 1,
            maxLines = if (multi) 8 else 1, shape = fieldShape(),
            supportingText = max?.let { { Text("${value.length}/$it") } },
        )
    }
}
