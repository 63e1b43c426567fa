/*
 * Builds the category dialogs' parts as composable lambdas that a dialog takes as its button and
 * content slots. Negative picks its label by kind. CreatePositive and CreateCategoryFields share
 * one MutableState name, so typing in the field enables or disables the confirm button; the caller
 * supplies nameExists to both. Confirming calls onCreate with the name first and then dismisses.
 * isNotEmpty refuses only the empty string, so a name of spaces passes.
 */
package categoryui

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.ui.screens.dialogSlot01
import app.ui.screens.dialogSlot02
import app.ui.screens.dialogSlot04
import app.ui.screens.dialogSlot06
import app.ui.screens.dialogSlot10

/** A category dialog's cancel button (kind 19: create, 20: delete, 21: rename). */
fun Negative(onDismissRequest: () -> Unit, kind: Int): @Composable () -> Unit = {
    TextButton(onClick = onDismissRequest) {
        // Kinds 19 and 20 get their own labels; 21 and any other kind fall to dialogSlot06.
        when (kind) {
            19 -> dialogSlot02()
            20 -> dialogSlot10()
            else -> dialogSlot06()
        }
    }
}

/** The create dialog's confirm button: takes a new, non-empty name. */
fun CreatePositive(
    nameExists: Boolean,
    onCreate: (String) -> Unit,
    onDismissRequest: () -> Unit,
    name: MutableState<String>,
    kind: Int,
): @Composable () -> Unit = {
    TextButton(
        enabled = name.value.isNotEmpty() && !nameExists,
        onClick = {
            onCreate(name.value)
            onDismissRequest()
        },
    ) { dialogSlot01() }
}

/** The create dialog's name field; a name already in use is shown as an error. */
fun CreateCategoryFields(
    focusRequester: FocusRequester,
    nameExists: Boolean,
    name: MutableState<String>,
    kind: Int,
): @Composable () -> Unit = {
    OutlinedTextField(
        value = name.value,
        onValueChange = { name.value = it },
        modifier = Modifier.focusRequester(focusRequester),
        label = dialogSlot04,
        supportingText = { if (nameExists) Text("分类名已存在") },
        isError = nameExists,
        singleLine = true,
    )
}

/** The delete dialog's text, naming the category. */
fun StringFormContent(category: String, kind: Int): @Composable () -> Unit = {
    Text("确定删除分类「$category」？")
}
