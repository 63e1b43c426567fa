package accountsettings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.preference.ComposeLambdaDispatcher
import app.book.ui.SectionHeaderContent
import lists.ListItemContent
import app.membership.MembershipContent
import session.SessionManager
import app.lambdas.ColorScheme2

internal class SettingsLazyContent(
  private val title: String?,
  private val onAction: (() -> Unit)?,
  private val settings: AccountSettingsState,
  private val onSelect: (Any?) -> Unit,
  private val cacheState: MutableState<String>,
  private val clearCacheText: String,
  private val onClearCache: () -> Unit,
  private val host: SessionManager,
  private val pageState: ColorScheme2,
  private val turnState: MutableState<Boolean>,
  private val volumeState: MutableState<Boolean>,
  private val skipState: MutableState<Boolean>,
  private val onPageTurnChange: (Boolean) -> Unit,
  private val onVolumeChange: (Boolean) -> Unit,
  private val onSkipReadClick: () -> Unit,
  private val onSkipReadAction: () -> Unit,
) : (LazyListScope) -> Unit {
  /**
   * Item order sets the on-screen order: header row, optional section, cache rows, three page-turn
   * toggles, two theme options, then account actions.
   */
  override fun invoke(scope: LazyListScope) {
    scope.item(content = ListItemContent(onSelect = onSelect, kind = 4))
    // The section header is added only when both title and onAction are given; either being null
    // drops the whole item.
    if (title != null && onAction != null) {
      scope.item(content = SectionHeaderContent(title = title, onAction = onAction, kind = 3))
    }
    scope.item(content = ListItemContent(onSelect = onSelect, kind = 5))
    scope.item(content = MembershipContent(membershipState = cacheState, kind = 5))
    scope.item(
      content = SectionHeaderContent(title = clearCacheText, onAction = onClearCache, kind = 4),
    )
    scope.item(content = ListItemContent(onSelect = onSelect, kind = 6))
    // PageTurnItems kinds 0, 1 and 2 must line up with turnState, volumeState and skipState
    // respectively, or a toggle would read and write another row's state.
    scope.item(
      content = PageTurnItems(
        host = host,
        pageState = pageState,
        listState = turnState,
        kind = 0,
      ),
    )
    scope.item(
      content = PageTurnItems(
        host = host,
        pageState = pageState,
        listState = volumeState,
        kind = 1,
      ),
    )
    scope.item(
      content = PageTurnItems(
        host = host,
        pageState = pageState,
        listState = skipState,
        kind = 2,
      ),
    )
    scope.item(
      content = ThemeOptionItemContent(
        settings = settings,
        onPageTurnChange = onPageTurnChange,
        pageState = pageState,
        kind = 1,
      ),
    )
    // Same ThemeOptionItemContent as above, but kind 0 is paired with onVolumeChange passed in as
    // onPageTurnChange.
    scope.item(
      content = ThemeOptionItemContent(
        settings = settings,
        onPageTurnChange = onVolumeChange,
        pageState = pageState,
        kind = 0,
      ),
    )
    scope.item(
      content = ComposeLambdaDispatcher(15, settings, onSkipReadClick),
    )
    // This dispatcher item exists only while logged in, so it disappears from the list as soon as
    // logout clears isLoggedIn.
    if (settings.isLoggedIn) {
      scope.item(
        content = ComposeLambdaDispatcher(16, onSkipReadAction, pageState),
      )
    }
  }
}
