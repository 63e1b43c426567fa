/*
 * Builds the category dialogs' button and list content as lambdas rather than composable
 * functions, so callers can drop them straight into dialog slots. Positive runs two callbacks in
 * order behind one text button, and kind 20 gets the dialogSlot12 label while every other kind
 * gets dialogSlot09. SelectionContent draws a checkbox list whose whole state lives in the
 * caller's MutableState, which each toggle replaces with a new immutable list.
 */
package dialogbuttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.library.Category
import app.ui.screens.dialogSlot09
import app.ui.screens.dialogSlot12
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** A confirm button that runs [first], then [second] (kind 19: delete, 20: edit the categories). */
fun Positive(first: () -> Unit, second: () -> Unit, kind: Int): @Composable () -> Unit = {
    TextButton(
        onClick = {
            first()
            second()
        },
    ) { if (kind == 20) dialogSlot12() else dialogSlot09() }
}

/** The categories with a check box each; a click toggles one. */
fun SelectionContent(
    selected: MutableState<ImmutableList<Pair<Category, Boolean>>>,
    kind: Int,
): @Composable () -> Unit = {
    LazyColumn {
        // Each toggle copies the list, flips only the entry at index and stores the copy, so the
        // state always holds an immutable list and the rows recompose; for example
        // [(A,true),(B,false)] toggled at 1 becomes [(A,true),(B,true)].
        itemsIndexed(selected.value) { index, (category, checked) ->
            val toggle = {
                selected.value = selected.value.toMutableList()
                    .also { it[index] = category to !checked }
                    .toImmutableList()
            }
            // A click anywhere on the row toggles it, not only a click on the box.
            Row(Modifier.fillMaxWidth().clickable(onClick = toggle), verticalAlignment = Alignment.CenterVertically) {
                // The box's new value is ignored, because toggle inverts the checked value
                // captured for this row and comes to the same result.
                Checkbox(checked = checked, onCheckedChange = { toggle() })
                Text(category.name)
            }
        }
    }
}
