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
import app.dto.PostTemplateField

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
