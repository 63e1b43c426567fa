/*
 * Saves a list sort mode and a sort direction as two preference writes, mode first and direction
 * second.
 */
package app.settings2

import app.settings2.PreferencesOwner

class SortSettingsWriter(
    val preferences: PreferencesOwner
) {
    fun setModeAndDirection(
        mode: ListMode,
        direction: ScrollbarTrack
    ) {
        preferences.sortMode().set(mode)
        preferences.sortDirection().set(direction)
    }
}
