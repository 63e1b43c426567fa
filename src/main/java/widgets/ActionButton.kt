/*
 * Builds a settings row with a custom trailing composable by handing everything to
 * SettingsActionItem.
 */
package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.settings.SettingsActionItem

/** A settings row: the title and icon, with callback drawn at its end (accountsettings.PageTurnItems' rows). */
@Composable
fun actionButton(title: String, icon: ImageVector, callback: @Composable () -> Unit) {
    // Subtitle and onClick are both null here, and callback fills the trailing slot.
    SettingsActionItem(title = title, subtitle = null, icon = icon, trailing = callback, onClick = null)
}
