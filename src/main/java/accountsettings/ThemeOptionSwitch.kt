/*
 * Draws one Material switch for the account settings rows, picking the state flag it shows from
 * the row index and passing changes straight to the caller.
 */
package accountsettings

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable

/** The switch of ThemeOptionItemContent's rows: index 0 is the dark theme, 1 auto purchase. */
@Composable
internal fun ThemeOptionSwitch(
    state: AccountSettingsState,
    onCheckedChange: (Boolean) -> Unit,
    colorScheme: ColorScheme,
    index: Int,
) {
    // Any index other than 0 shows buyAuto.
    Switch(
        checked = if (index == 0) state.isDarkTheme else state.buyAuto,
        onCheckedChange = onCheckedChange,
        colors = SwitchDefaults.colors(checkedTrackColor = colorScheme.primary),
    )
}
