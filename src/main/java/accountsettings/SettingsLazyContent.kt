/*
 * Builds the settings list as a function applied to a LazyListScope, adding items in a fixed
 * order. The caller owns every MutableState holder and callback, and this class only forwards them
 * to the item composables. Two items are conditional: the section header needs both title and
 * onAction to be non-null, and the logout row needs settings.isLoggedIn.
 */
package accountsettings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.SettingsActionItem
import app.book.ui.SectionHeaderContent
import lists.ListItemContent
import app.membership.MembershipContent
import session.SessionManager
import androidx.compose.material3.ColorScheme

internal class SettingsLazyContent(
  private val title: String?,
  private val onAction: (() -> Unit)?,
  private val settings: AccountSettingsState,
  private val onSelect: (Any?) -> Unit,
  private val cacheState: MutableState<String>,
  private val clearCacheText: String,
  private val onClearCache: () -> Unit,
  private val host: SessionManager,
  private val colorScheme: ColorScheme,
  private val turnState: MutableState<Boolean>,
  private val volumeState: MutableState<Boolean>,
  private val skipState: MutableState<Boolean>,
  private val onPageTurnChange: (Boolean) -> Unit,
  private val onVolumeChange: (Boolean) -> Unit,
  private val onSkipReadClick: () -> Unit,
  private val onSkipReadAction: () -> Unit,
) : (LazyListScope) -> Unit {
  /**
   * The order of calls is the on-screen order. No keys are given, so item positions shift whenever
   * the optional header or the logout row is added or removed.
   */
  override fun invoke(scope: LazyListScope) {
    scope.item(content = ListItemContent(onSelect = onSelect, kind = 4))
    // Both values are checked because SectionHeaderContent takes a non-null title and onClick.
    if (title != null && onAction != null) {
      scope.item { SectionHeaderContent(title = title, onClick = onAction, kind = 3, scope = this) }
    }
    scope.item(content = ListItemContent(onSelect = onSelect, kind = 5))
    scope.item(content = MembershipContent(membershipState = cacheState, kind = 5))
    scope.item {
      SectionHeaderContent(title = clearCacheText, onClick = onClearCache, kind = 4, scope = this)
    }
    scope.item(content = ListItemContent(onSelect = onSelect, kind = 6))
    // turnState, volumeState and skipState go to PageTurnItems kinds 0, 1 and 2, which choose the
    // button and the ToggleRowContent kind it uses.
    scope.item {
      PageTurnItems(
        host = host,
        colorScheme = colorScheme,
        listState = turnState,
        kind = 0,
      )(this)
    }
    scope.item {
      PageTurnItems(
        host = host,
        colorScheme = colorScheme,
        listState = volumeState,
        kind = 1,
      )(this)
    }
    scope.item {
      PageTurnItems(
        host = host,
        colorScheme = colorScheme,
        listState = skipState,
        kind = 2,
      )(this)
    }
    // Both ThemeOptionItemContent rows read the same settings snapshot. Option 1 gets
    // onPageTurnChange and option 0 gets onVolumeChange.
    scope.item {
      ThemeOptionItemContent(
        state = settings,
        onCheckedChange = onPageTurnChange,
        colorScheme = colorScheme,
        option = 1,
      )
    }
    scope.item {
      ThemeOptionItemContent(
        state = settings,
        onCheckedChange = onVolumeChange,
        colorScheme = colorScheme,
        option = 0,
      )
    }
    // Shows settings.cacheSize, the formatted string that CacheSizeLoader writes, and calls
    // onSkipReadClick on tap.
    scope.item {
      SettingsActionItem("缓存管理", settings.cacheSize, Icons.Outlined.Storage, null, onSkipReadClick)
    }
    // LogoutHandler sets isLoggedIn to false after a successful sign-out, so this row disappears
    // once a new settings value is passed in.
    if (settings.isLoggedIn) {
      scope.item {
        // Because clickable comes before padding, the whole full-width box, padding included,
        // responds to taps and calls onSkipReadAction.
        Box(Modifier.fillMaxWidth().clickable(onClick = onSkipReadAction).padding(16.dp, 16.dp), contentAlignment = Alignment.Center) {
          Text("退出登录", color = colorScheme.error, style = MaterialTheme.typography.bodyLarge)
        }
      }
    }
  }
}
