/*
 * Lays out one settings row: a primary-tinted icon, then the title with an optional summary under
 * it. The whole row is tappable when a handler is given.
 */
package app.book.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A settings row: icon, title and summary; a tap runs [onClick], when given. */
@Composable
fun PreferenceItem(title: String, summary: String?, icon: ImageVector, onClick: (() -> Unit)?) {
    Row(
        Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, Modifier.padding(end = 16.dp), tint = MaterialTheme.colorScheme.primary)
        // weight(1f) gives the text column all the width left after the icon, so long titles wrap
        // instead of pushing the row wider.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            // A null or empty summary draws nothing, so the row shows just one line of title.
            summary?.takeIf { it.isNotEmpty() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}
