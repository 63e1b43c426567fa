package community2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.community2.ThreadDetailModel
import app.dto.CommunityThreadDto
import app.dto.LinkedMangaDto
import app.dto.PostTemplateField

/**
 * The feed's thread card under the name the feed's source calls it: [ItemComposables.drawDetailItem], where staff
 * ([isStaff]) pin, feature and set the status through [moderation]'s ScreenActionHandler.
 */
@Composable
fun CommunityThreadCard(
    thread: CommunityThreadDto,
    currentUserId: String?,
    onClick: () -> Unit,
    onLinkedMangaClick: (LinkedMangaDto) -> Unit,
    onDelete: () -> Unit,
    onLike: (String) -> Unit,
    onFavorite: (String) -> Unit,
    moderation: ThreadDetailModel,
    isStaff: Boolean,
    onAuthorClick: (Long) -> Unit,
) = ItemComposables.drawDetailItem(
    thread, isStaff, currentUserId.orEmpty(), onClick, onLinkedMangaClick, onAuthorClick, onLike, onFavorite,
    ScreenActionHandler(moderation, 0), ScreenActionHandler(moderation, 1), ScreenActionHandler(moderation, 2),
) { onDelete() }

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
