/*
 * Gives typed access to three appearance settings in the preference store, each with its own key
 * and default.
 */
package settings

import appearance.DarkMode
import appearance.ThemeMode
import filter.PreferenceStore
import filter.getEnum

/** The user's appearance settings: color theme, dark mode, and pure black dark mode. */
class UiPreferences(@JvmField val preferenceStore: PreferenceStore) {
    /**
     * Stored by enum name; the default is ThemeMode.DEFAULT.
     */
    fun theme() = preferenceStore.getEnum("pref_app_theme", ThemeMode.DEFAULT)

    /**
     * Follows the system setting until the user picks a mode.
     */
    fun darkMode() = preferenceStore.getEnum("pref_theme_mode_key", DarkMode.SYSTEM)

    fun themeDarkAmoled() = preferenceStore.getBoolean("pref_theme_dark_amoled_key", false)
}
