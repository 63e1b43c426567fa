/*
 * Renders the account settings screen by taking a view model from the preload cache, collecting
 * its state flow, and deriving a login-dependent subtitle and route handler from that state. Taps
 * in the settings list go to view model methods or to navigation. State flags decide which
 * confirmation or loading dialog is composed on top. Logout completion arrives as a state flag
 * that is reset before popping back, because the cached view model outlives this screen.
 */
package accountsettings

import android.util.Log
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.update
import preload.PreloadRegistry
import app.prefs.AccountUserPreferences
import app.components.AppScaffold
import app.routing.RouteHandler
import app.prefs.AccountUserPreferencesImpl
import app.settings.SessionManager
import app.ui2.AppBarComponents.AppBar
import app.navigation2.MainScreen
import app.jobs.NotificationSettingsScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Declared as an object, so one screen instance is reused; anything that must survive between
 * visits lives in the cached view model instead.
 */
object AccountSettingsScreen : Screen {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // Throws if composed without a Voyager navigator in scope.
        val navigator = LocalNavigator.currentOrThrow

        // 优先复用预加载缓存中的 ViewModel，没有时再创建并放入缓存
        val viewModel = remember {
            // The first visit stores the injected instance under this key, and later visits get
            // the same object back, so flags like isLoggedOut carry over between visits.
            PreloadRegistry.tabCache.getOrPut("settings") {
                try {
                    Injekt.get<AccountSettingsViewModel>()
                } catch (e: Exception) {
                    // Rethrowing means getOrPut never stores an entry, so the next composition
                    // tries to create the view model again.
                    Log.e("TabPreloader", "❌ AccountSettingsViewModel创建失败", e)
                    throw e
                }
            } as AccountSettingsViewModel
        }

        // 使用collectAsState()是StateFlow的标准做法
        val state by viewModel.state.collectAsState()

        val isLoggedIn = state.isLoggedIn
        // Keyed on the login flag, so the handler is rebuilt when the user logs in or out and
        // route guarding uses the current state.
        val navigatorInvoker = remember(isLoggedIn) {
            RouteHandler(navigator, isLoggedIn)
        }
        // Remembered without a key, so the same session manager goes to the content list on every
        // recomposition.
        val accountRouteHandler = remember {
            Injekt.get<SessionManager>()
        }

        // 获取账号相关数据
        val accountRepository = remember {
            Injekt.get<AccountUserPreferences>()
        }
        // Recomputed on every recomposition, with the nickname first, then the user id, then a
        // generic hint. For example, a blank nickname with userId 42 gives 已登录 · UID 42, and a
        // logged-out user gets null.
        val accountSubTitle = if (state.isLoggedIn) {
            val info = (accountRepository as AccountUserPreferencesImpl).loadCommunitySession()
            when {
                info != null && info.nickname.isNotBlank() -> "社区昵称：${info.nickname}"
                info != null && info.userId.isNotBlank() -> "已登录 · UID ${info.userId}"
                else -> "与当前账号关联，发帖与回复使用同一身份"
            }
        } else {
            null
        }

        // 登出成功后返回上一页; the flag is consumed so the shared ViewModel doesn't pop the next visit
        LaunchedEffect(state.isLoggedOut) {
            // Resetting the flag to false re-keys this effect, and the rerun does nothing because
            // this check then fails.
            if (state.isLoggedOut) {
                viewModel.mutableStateFlow.update { it.copy(isLoggedOut = false) }
                navigator.pop()
            }
        }

        val appBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(TopAppBarDefaults.pinnedScrollBehavior().state)
        AppScaffold(
            topBarScrollBehavior = appBarScrollBehavior,
            topBar = { scrollBehavior ->
                AppBar(
                    title = "设置",
                    navigateUp = navigator::pop,
                    scrollBehavior = scrollBehavior,
                    actions = {
                        IconButton(onClick = { navigator.push(MainScreen()) }) {
                            Icon(Icons.Outlined.Search, contentDescription = "搜索")
                        }
                    },
                )
            },
            content = { paddingValues ->
                AccountSettingsContent(
                    state,
                    accountRouteHandler,
                    viewModel::setBuyAuto,
                    viewModel::setTheme,
                    // 按路由跳转，需要登录的页面在未登录时先进入登录页
                    { route -> navigatorInvoker.navigate(route) },
                    viewModel::showCachePopup,
                    viewModel::logout,
                    { navigator.push(NotificationSettingsScreen()) },
                    accountSubTitle,
                    { navigatorInvoker.navigate(RouteHandler.ACCOUNT_SECURITY) },
                    Modifier.padding(paddingValues)
                )
            }
        )

        // 清理缓存确认弹窗
        if (state.showCachePopup) {
            // Visibility depends only on showCachePopup, so the dialog closes only once the view
            // model clears that flag.
            val cacheSize = state.cacheSize
            CacheClearDialog(
                cacheSize = cacheSize,
                onDismiss = viewModel::hideCachePopup,
                onConfirm = { viewModel.clearCache() }
            )
        }

        // 登出确认弹窗
        if (state.showLogoutDialog) {
            // Both buttons just call view model methods; the dialog leaves composition when
            // showLogoutDialog turns false.
            LogoutConfirmDialog(
                onDismiss = viewModel::hideLogoutDialog,
                onConfirm = viewModel::confirmLogout
            )
        }

        // 登出进行中的加载提示
        if (state.isLogoutLoading) {
            LogoutLoadingDialog()
        }
    }
}
