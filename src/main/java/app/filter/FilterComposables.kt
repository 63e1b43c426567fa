/*
 * Converts a source filter's tri-state int into the three-way value used in the filter sheet.
 */
package app.filter

import eu.kanade.tachiyomi.source.model.Filter
import injection.DownloadRef

/** The source filter sheet's helpers; FilterStateUpdater reads a tri-state filter through [toTriState]. */
object FilterComposables {
    /** A tri-state filter's state (ignore, include, exclude) as the three-way filter value. */
    fun toTriState(state: Int): DownloadRef = when (state) {
        // Include and exclude map one to one. Ignore, or any other int, gives DISABLED.
        Filter.TriState.STATE_INCLUDE -> DownloadRef.ENABLED_IS
        Filter.TriState.STATE_EXCLUDE -> DownloadRef.ENABLED_NOT
        else -> DownloadRef.DISABLED
    }
}
