/*
 * Picks which switch row to show in a lazy settings list from an integer option. Each row is a
 * SettingsActionItem with a ThemeOptionSwitch as its trailing control and no click action.
 */
package accountsettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import app.settings.SettingsActionItem

// 设置列表中的开关项：0 为深色主题，其余为自动购买
@Composable
internal fun LazyItemScope.ThemeOptionItemContent(
    option: Int,
    state: AccountSettingsState,
    onCheckedChange: (Boolean) -> Unit,
    colorScheme: ColorScheme
) {
    // Only 0 maps to dark theme; any other value, such as 3 or -1, shows auto-buy and passes
    // switch index 1.
    when (option) {
        0 -> SettingsActionItem(
            title = "深色主题",
            subtitle = null,
            icon = Icons.Default.Refresh,
            trailing = { ThemeOptionSwitch(state, onCheckedChange, colorScheme, 0) },
            onClick = null
        )
        else -> SettingsActionItem(
            title = "自动购买",
            subtitle = null,
            icon = Icons.Default.Star,
            trailing = { ThemeOptionSwitch(state, onCheckedChange, colorScheme, 1) },
            onClick = null
        )
    }
}
