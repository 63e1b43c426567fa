/*
 * Reads two string-set preferences from the injected PreferenceStore.
 */
package app.settings2

import filter.PreferenceStore

/** The source preferences: the languages shown and the ids of the sources turned off (kept as strings). */
class PreferencesOwner(val preferenceStore: PreferenceStore) {
    /**
     * While the key is unset, the set is all and zh.
     */
    fun languages() = preferenceStore.getStringSet("source_languages", setOf("all", "zh"))

    /**
     * Empty by default, so no source is turned off.
     */
    fun disabledIds() = preferenceStore.getStringSet("hidden_catalogues", emptySet())
}
