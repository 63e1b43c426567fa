/*
 * Renders an editable card for one template field and reports every edit back through callbacks
 * keyed by the field's index. Nothing typed is stored here: each input shows what the current item
 * holds. The caller must therefore update the item and recompose for changes to appear. Label,
 * hint, default and order edits are passed on as raw strings. The options box appears only for the
 * "select" type.
 */
package community2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dto.PostTemplateField
import app.lambdas.ColorLocal
import app.lambdas.IconButton
import app.lambdas.LocalExtendedColors
import app.lambdas.OutlinedTextField
import app.lambdas.Text2
import app.notify.Border

/**
 * Implementing a composable function type lets an instance go wherever a composable lambda slot is
 * expected. Its properties are read-only, so each recomposition shows whichever item the caller
 * built this instance with.
 */
class FormItemContent (
val item:PostTemplateField,
val onLabelChanged:(Int,String)->Unit ,
val index:Int,
val onHintChanged:(Int,String)->Unit,
val onActionClick:(PostTemplateField,Int)->Unit,
val onDefaultChanged:(Int,String)->Unit,
val onOrderChanged:(Int,String)->Unit,
val onOptionsChanged:(Int,String)->Unit,
val onDeleteClick:(Int)->Unit,
val onRequiredChanged:(Int,Boolean)->Unit,
):@Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Header: field number and delete button
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The index is zero-based, so the header shows one more than it. For example,
                // index 0 displays as field 1.
                Text2(
                    "字段 ${index+1}",
                    Modifier.weight(1f),
                    color = ColorLocal.current.q,
                    style = LocalExtendedColors.current.i,
                )
                // Only the index is sent, so removing the field and reindexing the later ones is
                // left to the caller.
                IconButton(onClick = { onDeleteClick(index) }, content = FormItemSlots.deleteIcon)
            }

            // A null label shows as an empty box.
            OutlinedTextField(
                item.label ?: "",
                { onLabelChanged(index, it) },
                Modifier.fillMaxWidth(),
                label = FormItemSlots.labelFieldLabel,
                singleLine = true,
                shape = formFieldShape()
            )

            OutlinedTextField(
                item.hint ?: "",
                { onHintChanged(index, it) },
                Modifier.fillMaxWidth(),
                label = FormItemSlots.hintFieldLabel,
                singleLine = true,
                shape = formFieldShape()
            )

            Text2("字段类型", color = ColorLocal.current.s, style = LocalExtendedColors.current.m)

            Border(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The field-type choices get the item and its index so that a picked type can be
                // reported through onActionClick for this field.
                fieldTypeOptions(item, onActionClick, index)
            }
            OutlinedTextField(
                item.default ?: "",
                { onDefaultChanged(index, it) },
                Modifier.fillMaxWidth(),
                label = FormItemSlots.defaultFieldLabel,
                singleLine = true,
                shape = formFieldShape()
            )

            // The numeric order is shown as text, and edits come back unparsed. For example, order
            // 3 shows "3", null shows an empty box, and a typed "3a" reaches onOrderChanged as is.
            OutlinedTextField(
                item.order?.toString() ?: "",
                { onOrderChanged(index, it) },
                Modifier.fillMaxWidth(),
                label = FormItemSlots.orderFieldLabel,
                singleLine = true,
                shape = formFieldShape()
            )

            // 条件显示的选项输入
            if ((item.type ?: "text") == "select") {
                // This box appears only when the type is exactly "select", and a null type counts
                // as "text", which hides it. Options are joined with commas, so ["a","b"] shows
                // "a,b". The edited text comes back unsplit.
                OutlinedTextField(
                    value =item.options?.joinToString(",") ?: "",
                    onValueChange ={ onOptionsChanged(index, it) },
                    Modifier.fillMaxWidth(),
                    label = FormItemSlots.optionsFieldLabel,
                    maxLines = 4,
                    minLines = 2,
                    shape = formFieldShape()
                )
            }

            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text2(
                    "必填字段",
                    Modifier.weight(1f),
                    color = ColorLocal.current.q,
                    style = LocalExtendedColors.current.k
                )
                Switch(
                    checked =item.required == true,
                    onCheckedChange = { onRequiredChanged(index, it) }
                )
            }
        }
    }
}
