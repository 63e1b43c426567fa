/*
 * Replays queued tracking progress. Each stored entry is matched to its track in the repository,
 * and that track is given the stored last-chapter-read value. Every resulting track is then pushed
 * through the TrackUpdater. Entries whose track no longer exists are cleared from the store, while
 * lookups that throw are logged and skipped.
 */
package app.track.update

import repository.TrackRepository
import app.tracking.DelayedTrackStore
import eu.kanade.domain.track.service.DelayedTrackingUpdateJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import updater.TrackUpdater
import updater.UpdateTrackBlock
import logcat.LogPriority
import logcat.logcat
import logging.logError

internal class UpdateDelayedTracksAction(
    private val delayedTracks: DelayedTrackStore,
    private val trackRepository: TrackRepository,
    private val trackUpdater: TrackUpdater,
    private val job: DelayedTrackingUpdateJob,
) {
    suspend fun run(scope: CoroutineScope) {
        val updates =
            delayedTracks
                .getAll()
                .mapNotNull {
                    // A lookup that fails keeps its entry for the job's next try.
                    val track = try { trackRepository.getTrack(it.trackId) } catch (e: Exception) { logError(e); return@mapNotNull null }
                    if (track == null) delayedTracks.clearAtIndex(it.trackId)
                    // copy keeps the stored track's other fields and replaces only lastChapterRead
                    // with the queued value.
                    track?.copy(lastChapterRead = it.lastChapterRead)
                }

        updates.forEach { track ->
            // Log only when the current logger accepts this priority; the tag comes from the scope.
            scope.logcat(LogPriority.DEBUG) {
                    "Updating delayed track item: ${track.trackId}, last chapter read: ${track.lastChapterRead}"
            }

            // Updates run one after another, each under NonCancellable, so cancelling the scope
            // does not abort an update already in progress; the chapter number is passed as a
            // Double.
            withContext(
                NonCancellable,
                UpdateTrackBlock(
                    trackUpdater,
                    track.trackId,
                    track.lastChapterRead.toDouble(),
                    false,
                    job.context,
                    null,
                ),
            )
        }
    }
}
