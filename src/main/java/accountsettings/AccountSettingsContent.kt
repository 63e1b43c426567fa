/*
 * Composes the settings list and three dialogs. The list entry point keeps local Compose state for
 * the cache size and for three reader toggles read from SessionManager preferences. It sends every
 * row selection through one onSelect callback and hands all of this to SettingsLazyContent as the
 * LazyColumn's content. Its body runs inside RestartScope, whose lambda calls
 * ScreenContentFunction2 with the same arguments and 0. @file:JvmName makes the Java class of
 * these top-level functions ReaderComponents, and the entry point's JVM name is
 * showReaderSettings.
 */
@file:JvmName("ReaderComponents")

package accountsettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.routing.RouteHandler
import accountui.RestartScope
import app.account.ScreenContentFunction2
import session.SessionManager

/**
 * The settings list: the first commit's SettingsLazyContent, with the reader toggles' states and the
 * cache size it shows. Its rows hand routes to onNavigate; the notification and clear-cache rows call
 * onNotificationClick and onClearCacheClick. The 社区 row (the community name) shows while
 * accountSubtitle and onAccountSecurityClick are given.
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
    // Keyed on state.cacheSize: a new size from the state replaces the holder, dropping any value
    // set locally.
    val cacheState = remember(state.cacheSize) { mutableStateOf(state.cacheSize) }
    // These three holders are remembered without a key, so each preference is read once on first
    // composition. Later changes to the preference are not picked up while this stays composed.
    val turnState = remember { mutableStateOf(sessionManager.pageTransitions().get()) }
    val volumeState = remember { mutableStateOf(sessionManager.readWithVolumeKeys().get()) }
    val skipState = remember { mutableStateOf(sessionManager.skipRead().get()) }
    // Two routes go to callbacks rather than navigation. NOTIFICATIONS calls onNotificationClick,
    // doing nothing when it is null, and CLEAR_CACHE calls onClearCacheClick. Any other route is
    // cast to String for onNavigate, so it must be a non-null String or the cast throws.
    val onSelect: (Any?) -> Unit = { route ->
        when (route) {
            RouteHandler.NOTIFICATIONS -> onNotificationClick?.invoke()
            RouteHandler.CLEAR_CACHE -> onClearCacheClick()
            else -> onNavigate(route as String)
        }
    }
    // Besides onSelect, two fixed lambdas navigate to RouteHandler.READER and RouteHandler.CACHE.
    // The remaining callbacks pass through unchanged.
    LazyColumn(
        modifier,
        content = SettingsLazyContent(
            accountSubtitle, onAccountSecurityClick, state, onSelect, cacheState, "默认阅读模式与翻页",
            { onNavigate(RouteHandler.READER) }, sessionManager, MaterialTheme.colorScheme, turnState, volumeState, skipState,
            onBuyAutoChange, onThemeChange, { onNavigate(RouteHandler.CACHE) }, onLogoutClick,
        ),
    )
}

@Composable
fun CacheClearDialog(cacheSize: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Neither button hides this dialog itself. It stays until the caller stops composing it, and
    // the logout dialog below works the same way.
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
    // It disappears only when the caller stops composing it.
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        androidx.compose.material3.Surface(shape = MaterialTheme.shapes.medium) {
            Row(Modifier.padding(24.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                CircularProgressIndicator()
                Text("正在退出…")
            }
        }
    }
}
