/*
 * Reads incognito mode from the store under "incognito_mode", false until set.
 */
package baseprefs

import filter.PreferenceStore

/** The app's base settings: incognito mode, set in the settings' privacy section and followed by App. */
class BasePreferences(val preferenceStore: PreferenceStore) {
    fun incognitoMode() = preferenceStore.getBoolean("incognito_mode", false)
}
