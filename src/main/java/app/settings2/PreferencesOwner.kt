package app.settings2

import filter.PreferenceStore

/** The source preferences: the languages shown and the ids of the sources turned off (kept as strings). */
class PreferencesOwner(private val store: PreferenceStore) {
    fun languages() = store.getStringSet("source_languages", setOf("all", "zh"))

    fun disabledIds() = store.getStringSet("hidden_catalogues", emptySet())
}
