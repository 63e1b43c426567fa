/*
 * Shows a group of dropdown menu items chosen by `selector`, each wired to an `ActionCallback`
 * built from `onSelect`, `menuState` and its own integer code (2 to 6).
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.screens.ActionCallback
import i1.e1_2

// selector picks which set of menu items is shown
@Composable
fun ColumnScope.DropdownMenuContent(
    onSelect: (Any?) -> Unit,
    menuState: e1_2,
    selector: Int,
) {
    // Selector 0 shows two items (codes 2 and 3) and 1 shows one item (code 4). Any other value,
    // negatives included, falls to `else` and shows codes 5 and 6.
    when (selector) {
        0 -> {
            // Keyed only on `onSelect`, so each callback is rebuilt only when `onSelect` changes
            // across recompositions.
            val selectAll = remember(onSelect) { ActionCallback(onSelect, menuState, 2) }
            DropdownMenuItem(text = ContentScreen.selectAllText, onClick = selectAll)
            val clear = remember(onSelect) { ActionCallback(onSelect, menuState, 3) }
            DropdownMenuItem(text = ContentScreen.clearText, onClick = clear)
        }
        1 -> {
            val copy = remember(onSelect) { ActionCallback(onSelect, menuState, 4) }
            DropdownMenuItem(text = ContentScreen.copyText, onClick = copy)
        }
        else -> {
            val tags = remember(onSelect) { ActionCallback(onSelect, menuState, 5) }
            DropdownMenuItem(text = ContentScreen.tagsText, onClick = tags)
            val comments = remember(onSelect) { ActionCallback(onSelect, menuState, 6) }
            DropdownMenuItem(text = ContentScreen.commentsText, onClick = comments)
        }
    }
}
