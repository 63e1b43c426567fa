/*
 * Enables or disables one id by rewriting a persisted string set keyed by the id's decimal text.
 */
package app.settings2

import app.settings2.PreferencesOwner

class IdToggler(
    val preferences: PreferencesOwner
) {
    fun setIdEnabled(id: Long, enabled: Boolean) {
        // The stored set holds the disabled ids
        val setting = preferences.disabledIds()
        val ids = setting.get()
        val idStr = id.toString()
        // Enabling removes the id and disabling adds it, and repeated calls with the same flag
        // change nothing.
        setting.set(if (enabled) ids.minus(idStr) else ids.plus(idStr))
    }
}
