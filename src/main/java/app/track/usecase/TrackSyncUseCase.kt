package app.track.usecase

import logging.logError
import repository.TrackRepository

/**
 * Wraps [TrackRepository] calls, logging failures instead of throwing them.
 */
class TrackSyncUseCase(private val trackRepository: TrackRepository) {

    suspend fun syncTracks(start: Long, end: Long) {
        // Any exception from the sync is logged here and not rethrown, so callers cannot tell
        // whether the sync succeeded.
        try { trackRepository.syncTracks(start, end) } catch (e: Exception) { logError(e) }
    }

}
