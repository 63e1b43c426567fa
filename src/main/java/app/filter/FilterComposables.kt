package app.filter

import injection.DownloadRef

/** The source filter sheet's helpers; FilterStateUpdater reads a tri-state filter through [toTriState]. */
object FilterComposables {
    /**
     * A tri-state filter's stored state as the three-way value, the inverse of how FilterStateUpdater stores the
     * value back (ENABLED_IS as 0, ENABLED_NOT as 1, DISABLED as 2), so that its step moves the state 0 -> 1 -> 2 -> 0.
     */
    fun toTriState(state: Int): DownloadRef = when (state) {
        0 -> DownloadRef.ENABLED_IS
        1 -> DownloadRef.ENABLED_NOT
        else -> DownloadRef.DISABLED
    }
}
