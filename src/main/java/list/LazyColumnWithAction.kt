/*
 * Lays out a scrolling list with one full-width button held beneath it, and the list takes
 * whatever height the button leaves.
 */
package list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A list with a button under it: [actionLabel] calls [onClickAction] while [actionEnabled]. */
@Composable
fun LazyColumnWithAction(
    contentPadding: PaddingValues,
    actionLabel: String,
    onClickAction: () -> Unit,
    modifier: Modifier?,
    actionEnabled: Boolean,
    content: LazyListScope.() -> Unit,
) {
    // A null modifier falls back to the empty Modifier, and the content padding insets the list
    // and the button together.
    Column((modifier ?: Modifier).padding(contentPadding)) {
        // weight(1f) gives the list only the space left after the button is measured, so a long
        // list scrolls instead of pushing the button off screen.
        LazyColumn(Modifier.weight(1f), content = content)
        Button(onClick = onClickAction, enabled = actionEnabled, modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
            Text(actionLabel)
        }
    }
}
