package renamefields

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.ui.screens.dialogSlot08

/** The rename dialog's name field; typing marks the name edited, and an edited name in use is an error. */
fun RenameCategoryFields(
    kind: Int,
    focusRequester: FocusRequester,
    newName: MutableState<String>,
    edited: MutableState<Boolean>,
    nameInUse: Boolean,
): @Composable () -> Unit = {
    OutlinedTextField(
        value = newName.value,
        onValueChange = {
            newName.value = it
            edited.value = true
        },
        modifier = Modifier.focusRequester(focusRequester),
        label = dialogSlot08,
        supportingText = { if (edited.value && nameInUse) Text("分类名已存在") },
        isError = edited.value && nameInUse,
        singleLine = true,
    )
}
