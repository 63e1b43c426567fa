/*
 * Runs a favorites sync unless the stored user token is blank or progress auto-sync is switched
 * off, returning success with zero in those cases.
 */
package app.librarysync

import app.prefs.AccountUserPreferencesImpl

class AutoSyncCheckLambda(
    private val syncer: LibrarySyncer,
    private val autoSyncProgress: Boolean,
) {
    suspend operator fun invoke(): Result<Int> {
        val tokenValue = (syncer.accountUserPreferences as AccountUserPreferencesImpl).userToken
        if (tokenValue.isBlank()) {
            return Result.success(0)
        }
        // Progress-triggered runs also need the cloud reading-progress flag, which defaults to
        // true.
        if (autoSyncProgress &&
            !syncer.libraryPreferences.preferenceStore
                .getBoolean("library_auto_sync_reading_progress_cloud", true)
                .get()
        ) {
            return Result.success(0)
        }

        return syncer.syncFavorites()
    }

}
