/*
 * Draws one settings row as a Material ListItem, coloured by searchHighlightColors for the row's
 * title.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.navigation2.searchHighlightColors

/** A row of the settings list: icon, title, optional subtitle and trailing control; clickable when onClick is given. */
@Composable
fun SettingsActionItem(
    title: String,
    subtitle: String?,
    icon: ImageVector,
    trailing: (@Composable () -> Unit)?,
    onClick: (() -> Unit)?,
) {
    // A null subtitle passes null as the supporting slot, not an empty Text, so the row has no
    // second line. The icon has no content description because the title already labels the row.
    // The row is clickable only when onClick is non-null.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = subtitle?.let { { Text(it) } },
        leadingContent = { Icon(icon, contentDescription = null) },
        trailingContent = trailing,
        modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
        colors = searchHighlightColors(title),
    )
}
