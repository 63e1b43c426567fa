package app.track.usecase

import logging.logError
import model.Event
import repository.TrackRepository

/**
 * Reads tracks via [TrackRepository]; on failure the error is logged and an
 * empty result is returned.
 */
class TrackFetchUseCase(private val trackRepository: TrackRepository) {

    suspend fun fetchTracks(startTime: Long): List<Event> {
        try {
            return trackRepository.getTracks(startTime)
        } catch (e: Exception) {
            logError(e)
        }
        // Reached only after a logged failure, so an empty list can mean either no tracks or an
        // error.
        return emptyList()
    }

    suspend fun fetchTrack(endTime: Long): Event? {
        try {
            return trackRepository.getTrack(endTime)
        } catch (e: Exception) {
            logError(e)
        }
        // Null covers both a missing track and a logged failure.
        return null
    }

}
