/*
 * Builds the dialog's button row as a composable lambda for the caller to place. The checked state
 * lives in the caller's MutableState and is read only when confirm is tapped.
 */
package selection

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.library.Category
import app.ui.screens.dialogSlot15
import app.ui.screens.dialogSlot16
import app.ui.screens.dialogSlot17
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The selection dialog's buttons: edit the categories, cancel, or confirm the checked and unchecked ones. */
fun SelectionPositive(
    onDismissRequest: () -> Unit,
    onEditCategories: () -> Unit,
    onConfirm: (ImmutableList<Category>, ImmutableList<Category>) -> Unit,
    selected: MutableState<ImmutableList<Pair<Category, Boolean>>>,
    kind: Int,
): @Composable () -> Unit = {
    Row {
        // Dismisses the dialog before opening the category editor.
        TextButton(
            onClick = {
                onDismissRequest()
                onEditCategories()
            },
        ) { dialogSlot15() }
        // Closes the dialog without calling onConfirm.
        TextButton(onClick = onDismissRequest) { dialogSlot16() }
        // partition splits by the Boolean: [(A, true), (B, false)] gives onConfirm([A], [B]). The
        // dialog closes after onConfirm returns.
        TextButton(
            onClick = {
                val (checked, unchecked) = selected.value.partition { it.second }
                onConfirm(checked.map { it.first }.toImmutableList(), unchecked.map { it.first }.toImmutableList())
                onDismissRequest()
            },
        ) { dialogSlot17() }
    }
}
