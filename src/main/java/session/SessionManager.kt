/*
 * Gives typed access to three reader settings in the preference store, each with its own key and
 * default.
 */
package session

import filter.PreferenceStore

/** The reader's preferences; the account settings screen shows the page-turn toggles. */
class SessionManager(val preferenceStore: PreferenceStore) {
    /**
     * Defaults to true; the other two default to false.
     */
    fun pageTransitions() = preferenceStore.getBoolean("pref_enable_transitions_key", true)

    fun readWithVolumeKeys() = preferenceStore.getBoolean("reader_volume_keys", false)

    fun skipRead() = preferenceStore.getBoolean("skip_read", false)
}
