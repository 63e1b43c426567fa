/*
 * Holds a sync's three counts along with the bookshelf's names for them, and routes a sync Result
 * through ErrorMapper.wrapError so that a failure carries a readable message.
 */
package app.librarysync

/** Outcome of a progress sync: manga newly marked favourite, remote items with no local manga, chapters restored. */
data class SyncSummary(val syncedToRemote: Int, val unmatchedLocal: Int, val syncedToLocal: Int) {
    /** As the bookshelf's message counts them: manga added to the shelf, chapters brought up to date, items not found. */
    val added get() = syncedToRemote
    val updated get() = syncedToLocal
    val removed get() = unmatchedLocal
}

/** Gives a failed sync a readable message, like [LibrarySyncer.syncFavorites]. */
internal fun <T> Result<T>.handleSyncResult(): Result<T> = ErrorMapper.wrapError(this)
