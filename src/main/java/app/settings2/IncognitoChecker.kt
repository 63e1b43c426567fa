/*
 * Decides incognito for a source id. The global incognitoMode preference wins; otherwise the id's
 * extension package must be in the "incognito_extensions" string set.
 */
package app.settings2

import extensionmanager.ExtensionManager
import baseprefs.BasePreferences
import app.settings2.PreferencesOwner

class IncognitoChecker(
    val basePreferences: BasePreferences,
    val sourcePreferences: PreferencesOwner,
    val extensionManager: ExtensionManager,
) {

    /**
     * Returns if incognito mode is enabled for given source.
     */
    fun isIncognito(sourceId: Long?): Boolean {
        val globalIncognito = basePreferences.incognitoMode().get()
        if (globalIncognito) return true

        // A null id, or an id with no extension package, falls through to false.
        if (sourceId != null) {
            val extensionPackage = extensionManager.getExtensionPackage(sourceId)
            if (extensionPackage != null) {
                return sourcePreferences.preferenceStore.getStringSet("incognito_extensions", emptySet()).get().contains(extensionPackage)
            }
        }

        return false
    }
}
