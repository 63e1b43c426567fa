/*
 * Builds the row content for one group of settings entries, chosen by kind. Each row only reports
 * its route through onSelect and leaves navigation to the caller, and the whole lambda is returned
 * for a list item to place.
 */
package lists

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Campaign
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Security
import androidx.compose.runtime.Composable
import app.routing.RouteHandler
import app.settings.SettingsActionItem

/**
 * Item content of the settings list's navigation rows (accountsettings.SettingsLazyContent): kind 4 the
 * account rows, 5 notifications, announcements and feedback, 6 clearing the cache. A tap hands the
 * row's route to onSelect.
 */
fun ListItemContent(onSelect: (Any?) -> Unit, kind: Int): @Composable LazyItemScope.() -> Unit = {
    Column {
        // Only 4 and 5 are matched, so any other kind, not just 6, falls through to the
        // clear-cache row.
        when (kind) {
            4 -> {
                // The rows of one kind stack in the enclosing Column in the order written here.
                SettingsActionItem("账号与安全", null, Icons.Outlined.Security, null) { onSelect(RouteHandler.ACCOUNT_SECURITY) }
                SettingsActionItem("重置密码", null, Icons.Outlined.Lock, null) { onSelect(RouteHandler.RESET_PASSWORD) }
            }
            5 -> {
                SettingsActionItem("通知设置", null, Icons.Outlined.Notifications, null) { onSelect(RouteHandler.NOTIFICATIONS) }
                // The announcements row is the only one given a non-null second argument; every
                // row passes null as the last one.
                SettingsActionItem("公告", "历史记录", Icons.Outlined.Campaign, null) { onSelect(RouteHandler.ANNOUNCEMENTS) }
                SettingsActionItem("意见反馈", null, Icons.Outlined.Feedback, null) { onSelect(RouteHandler.FEEDBACK) }
            }
            else -> SettingsActionItem("清理缓存", null, Icons.Outlined.Delete, null) { onSelect(RouteHandler.CLEAR_CACHE) }
        }
    }
}
