package app.librarysync

/** Outcome of a progress sync: manga newly marked favourite, remote items with no local manga, chapters restored. */
data class SyncSummary(val syncedToRemote: Int, val unmatchedLocal: Int, val syncedToLocal: Int)

/** Gives a failed sync a readable message, like [LibrarySyncer.syncFavorites]. */
internal fun <T> Result<T>.handleSyncResult(): Result<T> = ErrorMapper.wrapError(this)
