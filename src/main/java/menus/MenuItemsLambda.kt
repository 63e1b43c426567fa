/*
 * Returns the content lambda for one category row instead of drawing it, so a card can place it in
 * its own column. Renaming and deleting are left to the callbacks.
 */
package menus

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.library.Category
import app.ui.screens.dialogSlot21

/** A category's row in its card: its icon and name, then rename and delete. */
fun MenuItemsLambda(
    kind: Int,
    onRename: () -> Unit,
    item: LazyItemScope,
    category: Category,
    onDelete: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        dialogSlot21()
        // weight(1f) gives the name all the width the two buttons don't use, which keeps the
        // buttons at the row's end.
        Text(category.name, Modifier.weight(1f).padding(start = 16.dp))
        // The strings are content descriptions for screen readers; the buttons only call the given
        // callbacks.
        IconButton(onClick = onRename) { Icon(Icons.Outlined.Edit, "重命名") }
        IconButton(onClick = onDelete) { Icon(Icons.Outlined.Delete, "删除") }
    }
}
