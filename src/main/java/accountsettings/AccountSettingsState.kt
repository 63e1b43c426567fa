/*
 * Immutable snapshot of the account settings screen; the handlers replace it through copy() on
 * each update.
 */
package accountsettings

data class AccountSettingsState(
  val buyAuto: Boolean,
  val isDarkTheme: Boolean,
  val isLoggedIn: Boolean,
  val cacheSize: String,
  val showCachePopup: Boolean,
  val showLogoutDialog: Boolean,
  val isLogoutLoading: Boolean,
  val isLoggedOut: Boolean,
)
