package app.membership

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.settings.SettingsActionItem

/** Item content of the settings list (accountsettings.SettingsLazyContent): kind 5 shows the cache size that membershipState holds. */
fun MembershipContent(membershipState: MutableState<String>, kind: Int): @Composable LazyItemScope.() -> Unit = {
    SettingsActionItem("当前缓存", membershipState.value, Icons.Outlined.Storage, null, null)
}
