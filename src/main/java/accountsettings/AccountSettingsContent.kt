@file:JvmName("ReaderComponents")

package accountsettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Campaign
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.navigation2.searchHighlightColors
import app.routing.RouteHandler
import accountui.RestartScope
import app.account.ScreenContentFunction2
import session.SessionManager

/**
 * The settings list: account, reading (the reader's page-turn toggles), general switches, cache,
 * notifications, the announcement history and sign-out (the settings search finds the same
 * entries: app.navigation2.SearchableScreen). A null onNotificationClick or onAccountSecurityClick hides that entry.
 */
@Composable
@JvmName("showReaderSettings")
fun AccountSettingsContent(
    state: AccountSettingsState,
    sessionManager: SessionManager,
    onBuyAutoChange: (Boolean) -> Unit,
    onThemeChange: (Boolean) -> Unit,
    onNavigate: (String) -> Unit,
    onClearCacheClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onNotificationClick: (() -> Unit)?,
    accountSubtitle: String?,
    onAccountSecurityClick: (() -> Unit)?,
    modifier: Modifier,
) = RestartScope(0x5e77, {
    ScreenContentFunction2(state, sessionManager, onBuyAutoChange, onThemeChange, onNavigate, onClearCacheClick, onLogoutClick, onNotificationClick, accountSubtitle, onAccountSecurityClick, modifier, 0)
}) {
    LazyColumn(modifier) {
        header("账号")
        if (state.isLoggedIn) {
            item { Entry("账号信息", Icons.Outlined.AccountCircle, accountSubtitle) }
            onAccountSecurityClick?.let { item { Entry("账号与安全", Icons.Outlined.Security, onClick = it) } }
            item { Entry("重置密码", Icons.Outlined.Lock) { onNavigate(RouteHandler.RESET_PASSWORD) } }
        } else {
            item { Entry("登录 / 注册", Icons.Outlined.AccountCircle, "登录后同步书架与阅读进度") { onNavigate(RouteHandler.LOGIN) } }
        }
        header("阅读")
        item { PageTurnItems(sessionManager, MaterialTheme.colorScheme, remember { mutableStateOf(sessionManager.pageTransitions().get()) }, 0)(this) }
        item { PageTurnItems(sessionManager, MaterialTheme.colorScheme, remember { mutableStateOf(sessionManager.readWithVolumeKeys().get()) }, 1)(this) }
        item { PageTurnItems(sessionManager, MaterialTheme.colorScheme, remember { mutableStateOf(sessionManager.skipRead().get()) }, 2)(this) }
        header("通用")
        item { ThemeOptionItemContent(0, state, onThemeChange, MaterialTheme.colorScheme) }
        item { ThemeOptionItemContent(1, state, onBuyAutoChange, MaterialTheme.colorScheme) }
        item { Entry("缓存管理", Icons.Outlined.Storage, state.cacheSize) { onNavigate(RouteHandler.CACHE) } }
        item { Entry("清理缓存", Icons.Outlined.Delete, state.cacheSize, onClick = onClearCacheClick) }
        onNotificationClick?.let { item { Entry("通知设置", Icons.Outlined.Notifications, onClick = it) } }
        item { Entry("公告", Icons.Outlined.Campaign, "历史记录") { onNavigate(RouteHandler.ANNOUNCEMENTS) } }
        item { Entry("意见反馈", Icons.Outlined.Feedback) { onNavigate(RouteHandler.FEEDBACK) } }
        if (state.isLoggedIn) {
            item { HorizontalDivider(Modifier.padding(vertical = 8.dp)) }
            item { Entry("退出登录", Icons.AutoMirrored.Filled.Logout, arrow = false, onClick = onLogoutClick) }
        }
    }
}

private fun LazyListScope.header(title: String) = item {
    Text(title, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp))
}

@Composable
private fun Entry(title: String, icon: ImageVector, subtitle: String? = null, arrow: Boolean = true, onClick: (() -> Unit)? = null) {
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = subtitle?.let { { Text(it) } },
        leadingContent = { Icon(icon, contentDescription = null) },
        trailingContent = if (arrow && onClick != null) ({ Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }) else null,
        modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
        colors = searchHighlightColors(title),
    )
}

@Composable
fun CacheClearDialog(cacheSize: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("清理缓存") },
        text = { Text("当前缓存 $cacheSize，确定要清理吗？") },
        confirmButton = { TextButton(onClick = onConfirm) { Text("清理") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}

@Composable
fun LogoutConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("退出登录") },
        text = { Text("确定要退出当前账号吗？") },
        confirmButton = { TextButton(onClick = onConfirm) { Text("退出") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}

/** Shown while signing out; it cannot be dismissed. */
@Composable
fun LogoutLoadingDialog() {
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        androidx.compose.material3.Surface(shape = MaterialTheme.shapes.medium) {
            Row(Modifier.padding(24.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                CircularProgressIndicator()
                Text("正在退出…")
            }
        }
    }
}
