/*
 * Stores events through the repository's insertTracks and logs any caught Exception, so the caller
 * gets no signal that a save failed.
 */
package app.track.usecase

import logging.logError
import model.Event
import repository.TrackRepository

/**
 * Stores tracks via [TrackRepository], logging failures instead of throwing them.
 */
class TrackWriteUseCase(private val trackRepository: TrackRepository) {

    suspend fun saveTrack(track: Event) {
        try { trackRepository.insertTracks(track) } catch (e: Exception) { logError(e) }
    }

    suspend fun saveTracks(tracks: List<Event>) {
        // The spread operator passes the list's elements as vararg arguments; an empty list still
        // makes the call.
        try { trackRepository.insertTracks(*tracks.toTypedArray()) } catch (e: Exception) { logError(e) }
    }

}
