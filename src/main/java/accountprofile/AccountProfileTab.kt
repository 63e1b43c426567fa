/*
 * Renders the profile tab from the AccountProfileScreenModel held in Injekt. The first list item
 * is a header whose form depends on whether a user and a token exist. The second item comes from
 * ComposeSlot3 and holds the entries and sign-out. The tab refreshes the model each time it is
 * entered or reselected, and the model itself drops a refresh that arrives while one is running.
 * The sign-out dialog's open flag lives in saveable UI state, while the logout call and its
 * progress flag live in the model.
 */
package accountprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import navigation.NavigatorHostScreen
import app.navigation.AppTab
import app.register.AccountLoginScreen
import app.wallet.WalletScreen
import app.invite.InviteScreen
import androidx.compose.material.icons.filled.PersonAdd
import app.purchase.PurchaseRecordsScreen
import androidx.compose.material.icons.filled.ShoppingCart
import app.ui.vip.VipPurchaseScreen
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.AccountBalanceWallet
import app.user.UserInfo
import app.profile2.ProfileEditScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import cafe.adriel.voyager.navigator.tab.TabOptions
import coil3.compose.AsyncImage
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** The "me" tab: the signed-in user (or a login button), entries to the account screens, and sign-out. */
data object AccountProfileTab : AppTab {
    // AppModule keeps a single model, so the tab and the hooks below share it.
    private val model: AccountProfileScreenModel get() = Injekt.get()

    /**
     * Read during composition, so the icon switches between filled and outlined when the tab
     * navigator's current key starts or stops matching this tab's key.
     */
    override val options: TabOptions
        @Composable
        get() {
            val isSelected = LocalTabNavigator.current.current.key == key
            // Fifth position; there are no drawables for this tab, so a material icon is used.
            return TabOptions(
                index = 4u,
                title = "我的",
                icon = rememberVectorPainter(if (isSelected) Icons.Filled.Person else Icons.Outlined.Person),
            )
        }

    /**
     * Both hooks only refresh, and the model ignores them while signed out or while a refresh is
     * already running.
     */
    override suspend fun onEnter(navigator: Navigator) = model.refresh()

    override suspend fun onReselect(navigator: Navigator) = model.refresh()

    @Composable
    override fun Content() {
        // Inside the tab, LocalNavigator is the tab navigator's; screens are pushed on the root one.
        val navigator = LocalNavigator.currentOrThrow.let { it.parent ?: it }
        // remember keeps the model fetched on first composition, so recomposition does not look it
        // up in Injekt again. `by` reads the latest state value.
        val state by remember { model }.state.collectAsState()

        LazyColumn(Modifier.fillMaxSize().statusBarsPadding()) {
            item {
                val user = state.userInfo
                // The header cases are checked in order. A known user gets their header. A token
                // with no user yet gets a spinner. Anything else gets the login prompt. For
                // example, right after start with a saved token and no cached user, isLoggedIn is
                // true and userInfo is null, so the spinner shows until the collector delivers a
                // user.
                when {
                    user != null -> UserHeader(user) { navigator.push(ProfileEditScreen) }
                    state.isLoggedIn -> Row(Modifier.fillMaxWidth().padding(32.dp), horizontalArrangement = Arrangement.Center) {
                        CircularProgressIndicator()
                    }
                    else -> Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("登录后查看账号信息", style = MaterialTheme.typography.bodyLarge)
                        Spacer(Modifier.size(16.dp))
                        Button(onClick = { navigator.push(AccountLoginScreen()) }) { Text("登录 / 注册") }
                    }
                }
                // The error line sits under whichever header case applied and above the divider.
                state.error?.let {
                    Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
                }
                HorizontalDivider()
            }
            item(content = ComposeSlot3(navigator, 0) as @Composable LazyItemScope.() -> Unit)
        }
    }

    /** The tab's entries to the account screens, and sign-out; ComposeSlot3 (kind 0) puts them in the tab's list. */
    @JvmStatic
    @Composable
    fun buildNavigationSection(navigator: Navigator, scope: LazyItemScope): Any {
        // Uses the same remembered model as Content, so isLoggedIn and isLoggingOut here agree
        // with the header.
        val screenModel = remember { model }
        val state by screenModel.state.collectAsState()
        // rememberSaveable keeps the dialog open across configuration changes.
        var confirmLogout by rememberSaveable { mutableStateOf(false) }
        Column {
            // Settings always shows. The other entries need isLoggedIn, which is already true
            // while a token exists, even before the user loads.
            Entry("设置", Icons.Filled.Settings) { navigator.push(NavigatorHostScreen()) }
            if (state.isLoggedIn) {
                Entry("钱包", Icons.Filled.AccountBalanceWallet) { navigator.push(WalletScreen()) }
                Entry("会员", Icons.Filled.Star) { navigator.push(VipPurchaseScreen) }
                Entry("购买记录", Icons.Filled.ShoppingCart) { navigator.push(PurchaseRecordsScreen) }
                Entry("邀请", Icons.Filled.PersonAdd) { navigator.push(InviteScreen) }
                // While a logout runs, the label changes and taps are ignored, so the dialog
                // cannot reopen mid-request. The model also drops a repeated call.
                Entry(if (state.isLoggingOut) "正在退出…" else "退出登录", Icons.AutoMirrored.Filled.Logout) {
                    if (!state.isLoggingOut) confirmLogout = true
                }
            }
        }

        if (confirmLogout) {
            // Confirm closes the dialog before calling logout, so the dialog does not stay up
            // during the request. Back or an outside tap only closes it.
            AlertDialog(
                onDismissRequest = { confirmLogout = false },
                title = { Text("退出登录") },
                text = { Text("确定要退出当前账号吗？") },
                confirmButton = {
                    TextButton(onClick = { confirmLogout = false; screenModel.logout() }) { Text("退出") }
                },
                dismissButton = { TextButton(onClick = { confirmLogout = false }) { Text("取消") } },
            )
        }
        return Unit
    }

    @Composable
    private fun UserHeader(user: UserInfo, onEdit: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // A blank avatar becomes null, so Coil shows the fallback painter instead of
            // requesting an empty address. The same person icon also serves as the placeholder
            // while loading and as the error image.
            AsyncImage(
                model = user.avatar.ifBlank { null },
                contentDescription = null,
                contentScale = ContentScale.Crop,
                placeholder = rememberVectorPainter(Icons.Filled.Person),
                error = rememberVectorPainter(Icons.Filled.Person),
                fallback = rememberVectorPainter(Icons.Filled.Person),
                modifier = Modifier.size(64.dp).clip(CircleShape),
            )
            Column(Modifier.padding(start = 16.dp).weight(1f)) {
                // A nickname that is empty or only spaces falls back to the account.
                Text(user.nickname.ifBlank { user.account }, style = MaterialTheme.typography.titleLarge)
                // For example, id 42 with vipLevel 3 gives "UID 42 · VIP3", while a vipLevel of 0
                // or below gives just "UID 42".
                Text(
                    "UID ${user.id}" + if (user.vipLevel > 0) " · VIP${user.vipLevel}" else "",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            TextButton(onClick = onEdit) { Text("编辑资料") }
        }
        Row(Modifier.fillMaxWidth().padding(bottom = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            Stat("金币", user.goldCoins)
            Stat("书币", user.coins)
            Stat("月票", user.tickets)
            Stat("阅读", user.readingTime)
        }
    }

    @Composable
    private fun Stat(label: String, value: Int) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // toString adds no grouping or units, so 12000 shows as 12000.
            Text(value.toString(), style = MaterialTheme.typography.titleMedium)
            Text(label, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    @Composable
    private fun Entry(title: String, icon: ImageVector, onClick: () -> Unit) {
        // The whole row is clickable. Both icons have null descriptions, so accessibility services
        // read only the headline.
        ListItem(
            headlineContent = { Text(title) },
            leadingContent = { Icon(icon, contentDescription = null) },
            trailingContent = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
            modifier = Modifier.clickable(onClick = onClick),
        )
    }
}
