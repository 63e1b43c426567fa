/*
 * Builds an alert dialog with one checkbox that starts checked, and shares the confirm button's
 * label as a composable value. The confirm button comes from PreferenceDialogLambda, built from
 * the checkbox state and both callbacks. Cancelling only closes the dialog and never calls
 * onConfirm.
 */
@file:JvmName("DialogBodyKt")

package dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.content.PreferenceDialogLambda
import app.ui5.CheckboxRow

// The on/off dialog that app/ui/content/DialogContentLambda (other kinds) replays; its confirm button is
// PreferenceDialogLambda kind 1.

/** The confirm button's text (确定), the content PreferenceDialogLambda gives the TextButton. */
@JvmField
val ConfirmButtonContent: @Composable RowScope.() -> Unit = { Text("\u786e\u5b9a") }

/**
 * A dialog with one checkbox (启用), on at first: 确定 gives its value to [onConfirm] and then closes
 * through [onDismissRequest]; 取消 closes.
 */
@Composable
fun DialogBody(onDismissRequest: () -> Unit, onConfirm: (Boolean) -> Unit) {
    // remember keeps the checkbox value across recompositions while the dialog is shown, and each
    // new dialog starts at true.
    val checked = remember { mutableStateOf(true) }
    // The object PreferenceDialogLambda returns is cast to the composable type the confirmButton
    // slot takes; it gets the same checked state the checkbox writes, so it can read the box's
    // latest value when clicked.
    AlertDialog(
        onDismissRequest,
        confirmButton = PreferenceDialogLambda(onConfirm, checked, onDismissRequest) as @Composable () -> Unit,
        dismissButton = { TextButton(onDismissRequest) { Text("\u53d6\u6d88") } },
        text = { CheckboxRow("\u542f\u7528", true, { checked.value = it }, checked = checked.value) },
    )
}
