package renaming

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.screens.dialogSlot05

/** The rename dialog's confirm button: takes an edited, non-empty name that no category has. */
fun RenamePositive(
    nameInUse: Boolean,
    onRename: (String) -> Unit,
    onDismissRequest: () -> Unit,
    edited: MutableState<Boolean>,
    newName: MutableState<String>,
): @Composable () -> Unit = {
    TextButton(
        enabled = edited.value && !nameInUse && newName.value.isNotEmpty(),
        onClick = {
            onRename(newName.value)
            onDismissRequest()
        },
    ) { dialogSlot05() }
}
