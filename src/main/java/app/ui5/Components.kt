package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The shared rows and cards that the screens' lambdas draw (Java calls them as ComponentsKt.X).

/** A row with a checkbox and [title]; a tap anywhere on it (while [enabled]) calls [onCheckedChange] with the flipped [checked]. */
@Composable
fun CheckboxRow(title: String, enabled: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, checked: Boolean) {
    Row(
        modifier.fillMaxWidth().clickable(enabled = enabled) { onCheckedChange(!checked) }.padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        Text(title)
    }
}
