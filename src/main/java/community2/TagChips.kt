/*
 * Stateless Compose pieces for forum screens: name text, a handle bar, layout helpers, a
 * linked-book chip, tag labels, a post-template editor, a sort chip row and a library manga
 * picker. Except for the search query in MangaSearchList, each piece takes its data as parameters
 * and reports user actions only through callbacks. The caller must therefore hold the state and
 * recompose with new values before any change shows. TagLabel and fieldShape take their sizes from
 * TagSpacing, and fieldShape is shared by the template name field and the manga search field.
 */
@file:JvmName("ForumComposablesKt")

package community2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dto.LinkedMangaDto
import app.dto.PostTemplateField
import app.library.LibraryManga

// Name color for admin, moderator and staff accounts.
val roleColor: Color = Color(4294912554L)

@Composable
@JvmName("UserNameText")
fun UserNameText(
    name: String,
    role: String?,
    modifier: Modifier,
    style: TextStyle = MaterialTheme.typography.labelMedium,
    nicknameFontWeight: FontWeight = FontWeight.Medium,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant
) {
    // The role must match exactly and is case-sensitive: "Admin", null or any other role falls
    // back to the color passed in. The explicit fontWeight takes precedence over the weight inside
    // style.
    val roleColored = role == "admin" || role == "moderator" || role == "staff"
    Text(name, modifier = modifier, color = if (roleColored) roleColor else color, fontWeight = nicknameFontWeight, style = style)
}

// Small centered rounded bar, drawn like a sheet drag handle.
@Composable
fun HintText() {
    // The Surface has an empty content lambda, so it draws only its 40x4 dp rounded shape in the
    // faded color.
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Surface(
            modifier = Modifier.size(width = 40.dp, height = 4.dp),
            shape = RoundedCornerShape(2.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f)
        ) {}
    }
}

/**
 * Despite the name, children are aligned to the start edge, with a fixed 14 dp gap between each
 * pair of children.
 */
@Composable
fun CenteredContainer(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

@Composable
fun FullWidthDivider(modifier: Modifier = Modifier) {
    // fillMaxWidth is appended after the caller's modifier, so the divider always requests full
    // width whatever the caller passes.
    HorizontalDivider(modifier = modifier.fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
}

@Composable
fun LinkedBookCard(linked: LinkedMangaDto, onOpen: () -> Unit, modifier: Modifier = Modifier) {
    // Emits nothing for a link that fails isLinkComplete, so callers may pass any DTO without
    // checking it first.
    if (!linked.isLinkComplete()) return
    // The title is trimmed before the empty check. For example, "  " trims to "", takeUnless turns
    // that into null, and the fixed fallback label is shown.
    val linkedTitle = linked.title?.trim().takeUnless { it.isNullOrEmpty() } ?: "书架漫画"
    AssistChip(
        onClick = onOpen,
        label = { Text(linkedTitle) },
        modifier = modifier,
        leadingIcon = { Icon(Icons.Default.Info, contentDescription = null, modifier = Modifier.size(AssistChipDefaults.IconSize)) },
        colors = AssistChipDefaults.assistChipColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.55f),
            labelColor = MaterialTheme.colorScheme.onSecondaryContainer
        )
    )
}

@Composable
fun TagLabel(tag: String) {
    // The corner radius reuses TagSpacing.tagGap rather than a separate corner value, and maxLines
    // = 1 keeps a long tag on a single line.
    Surface(shape = RoundedCornerShape(TagSpacing.tagGap), color = MaterialTheme.colorScheme.surfaceVariant) {
        Text(text = tag, modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp), maxLines = 1)
    }
}

fun fieldShape(): RoundedCornerShape = RoundedCornerShape(TagSpacing.fieldCorner)

// A link is usable with a source key and URL, or with positive source and manga ids.
fun LinkedMangaDto.isLinkComplete(): Boolean {
    // A blank key counts as missing. For example, key "  " with a URL fails this branch, and then
    // needs both ids. Ids 3 and 7 pass without any URL, while a sourceId of 0 fails.
    val linkedSourceKey = sourceKey?.takeUnless { it.isBlank() }
    if (linkedSourceKey != null && !mangaUrl.isNullOrBlank()) return true
    return sourceId != null && mangaId != null && sourceId > 0L && mangaId > 0L
}

/**
 * Emits its children straight into the caller's layout without its own container, so it should be
 * called inside a Column. Each field edit is reported with the field's list index as its only
 * identity. Max length and options are passed on as raw text, and the caller parses them.
 */
@Composable
fun TemplateFieldsEditor(
    enabled: Boolean,
    templateName: String,
    templateFields: List<PostTemplateField>,
    onEnabledChange: (Boolean) -> Unit,
    onTemplateNameChange: (String) -> Unit,
    onTemplateFieldKeyChange: (Int, String) -> Unit,
    onTemplateFieldLabelChange: (Int, String) -> Unit,
    onTemplateFieldTypeChange: (Int, String) -> Unit,
    onTemplateFieldRequiredChange: (Int, Boolean) -> Unit,
    onTemplateFieldPlaceholderChange: (Int, String) -> Unit,
    onTemplateFieldOptionsChange: (Int, String) -> Unit,
    onTemplateFieldMaxLengthChange: (Int, String) -> Unit,
    onAddTemplateField: () -> Unit,
    onRemoveTemplateField: (Int) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "启用发帖模板", modifier = Modifier.weight(1.0f), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
        Switch(checked = enabled, onCheckedChange = onEnabledChange)
    }
    // When disabled, only the switch row is shown. The name and fields stay with the caller and
    // are not cleared here.
    if (!enabled) return

    OutlinedTextField(
        value = templateName,
        onValueChange = onTemplateNameChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("模板名称") },
        singleLine = true,
        shape = fieldShape()
    )

    // After onRemoveTemplateField(i), the following fields shift down, so the next field is then
    // reported under index i.
    templateFields.forEachIndexed { index, field ->
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.28f)
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                OutlinedTextField(
                    value = field.key.orEmpty(),
                    onValueChange = { onTemplateFieldKeyChange(index, it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Key") },
                    singleLine = true
                )
                OutlinedTextField(
                    value = field.label.orEmpty(),
                    onValueChange = { onTemplateFieldLabelChange(index, it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("名称") },
                    singleLine = true
                )
                OutlinedTextField(
                    value = field.type.orEmpty(),
                    onValueChange = { onTemplateFieldTypeChange(index, it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("字段类型") },
                    singleLine = true
                )
                OutlinedTextField(
                    value = field.placeholder.orEmpty(),
                    onValueChange = { onTemplateFieldPlaceholderChange(index, it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("占位文本") },
                    singleLine = true
                )
                // A null maxLength shows as an empty box. Whatever the user types, including
                // non-digits, reaches the callback unchanged.
                OutlinedTextField(
                    value = field.maxLength?.toString().orEmpty(),
                    onValueChange = { onTemplateFieldMaxLengthChange(index, it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("最大长度") },
                    singleLine = true
                )
                // Options are joined with a bare comma, so ["a", "b"] shows as "a,b". Splitting
                // the edited text back into a list is left to the callback.
                OutlinedTextField(
                    value = field.options.orEmpty().joinToString(","),
                    onValueChange = { onTemplateFieldOptionsChange(index, it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("选项（逗号分隔）") },
                    singleLine = true
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = { onRemoveTemplateField(index) }) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    Text(text = "必填", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // A null required value shows as off, the same as false.
                    Switch(
                        checked = field.required == true,
                        onCheckedChange = { onTemplateFieldRequiredChange(index, it) }
                    )
                }
            }
        }
    }
    TextButton(
        onClick = onAddTemplateField,
        modifier = Modifier.fillMaxWidth()
    ) {
        Text("+ 添加字段")
    }
}

@Composable
fun SortSelector(selectedSort: String?, onSortSelected: (String) -> Unit, modifier: Modifier = Modifier) {
    // The remember has no keys, so the list is built once and reused on every recomposition. The
    // first value of each pair is the sort key sent to onSortSelected, and the second is the
    // visible label.
    val sortOptions = remember {
        listOf(
            "latest" to "最新回复",
            "newest" to "最新发帖",
            "hot" to "热度",
            "top" to "置顶优先"
        )
    }
    Column(modifier = modifier.fillMaxWidth().padding(top = 8.dp, bottom = 6.dp)) {
        Text("排序", modifier = Modifier.padding(bottom = 8.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
        LazyRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip is selected only when its key equals selectedSort, so a null or unknown sort
            // leaves every chip unselected. Tapping the chip that is already selected still calls
            // the callback.
            items(sortOptions) { (key, label) ->
                FilterChip(selected = key == selectedSort, onClick = { onSortSelected(key) }, label = { Text(label) })
            }
        }
    }
}

@Composable
fun MangaSearchList(items: List<LibraryManga>, selectedMangaIdsInOrder: List<Long>, onToggle: (Long) -> Unit, modifier: Modifier = Modifier) {
    // The query lives in plain remember, so it survives recomposition but starts empty again if
    // the composable leaves the composition.
    var query by remember { mutableStateOf("") }
    // The list is refiltered only when items or query changes. Selection changes reuse the cached
    // result.
    val filtered = remember(items, query) {
        val normalized = query.trim()
        // The match is a case-sensitive substring test on the trimmed query. For example, " One "
        // matches a title containing "One" but not one containing "one".
        if (normalized.isEmpty()) items
        else items.filter { it.manga.title.contains(normalized) }
    }
    // The set is rebuilt on each recomposition, so every row checks its membership against the
    // latest selection.
    val selectedSet = selectedMangaIdsInOrder.toSet()
    Column(modifier = modifier.fillMaxWidth()) {
        // The six in the counter is only displayed here. Whether a toggle is accepted is decided
        // by the caller through onToggle.
        Text("已选 ${selectedMangaIdsInOrder.size}/6", modifier = Modifier.padding(bottom = 8.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
            placeholder = { Text("搜索") },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            singleLine = true,
            shape = fieldShape(),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.surface,
                unfocusedContainerColor = MaterialTheme.colorScheme.surface
            )
        )
        if (filtered.isEmpty()) {
            // Separates an empty library from a search with no matches. Both cases take this
            // branch because filtered is empty.
            val hint = if (items.isEmpty()) "书架暂无漫画" else "没有匹配的漫画"
            Text(hint, modifier = Modifier.padding(vertical = 16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        } else {
            // The height cap gives the lazy list a bounded height, which it needs when it sits
            // inside a vertically scrolling parent. Rows beyond 280 dp scroll inside the list.
            LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 280.dp)) {
                items(filtered) { item ->
                    val mangaId = item.manga.id
                    // The row click and the checkbox both call onToggle with the same id. The
                    // checkbox is driven by selectedSet, so it flips only after the caller updates
                    // selectedMangaIdsInOrder.
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onToggle(mangaId) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(checked = mangaId in selectedSet, onCheckedChange = { onToggle(mangaId) })
                        Text(item.manga.title)
                    }
                }
            }
        }
    }
}

