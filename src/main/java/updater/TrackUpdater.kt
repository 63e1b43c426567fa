package updater

import android.content.Context
import app.track.update.DelayedTrackingUpdateJobScheduler
import app.track.usecase.TrackFetchUseCase
import app.track.usecase.TrackWriteUseCase
import app.tracker.TrackerManager
import app.tracking.DelayedTrackStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import logging.logError

/**
 * Sends reading progress to the trackers: a chapter read moves a track's last chapter read forward on its
 * tracker. What can't be sent is kept in [DelayedTrackStore] and DelayedTrackingUpdateJob sends it later.
 */
class TrackUpdater(
    private val tracks: TrackFetchUseCase,
    private val writeTracks: TrackWriteUseCase,
    private val trackers: TrackerManager,
    private val delayedTracks: DelayedTrackStore,
) {

    /** Chapter [chapterNumber] of manga [mangaId] was read: each of its tracks on a signed-in tracker is moved on. */
    suspend fun awaitManga(context: Context, mangaId: Long, chapterNumber: Double) {
        tracks.fetchTracks(mangaId).forEach { await(context, it.trackId, chapterNumber, true) }
    }

    /**
     * Moves track [trackId] on to [chapterNumber] on its tracker when that is further than its progress; when the
     * tracker can't be reached and [setupJobOnFailure], the progress is kept and the delayed update scheduled.
     */
    suspend fun await(context: Context, trackId: Long, chapterNumber: Double, setupJobOnFailure: Boolean) {
        val track = tracks.fetchTrack(trackId) ?: return
        val tracker = trackers.get(track.trackerId)?.takeIf { it.isLoggedIn }
        // Signed out, or already further: nothing is left to send for this track.
        if (tracker == null || chapterNumber <= track.lastChapterRead) return delayedTracks.clearAtIndex(trackId)
        val updated = track.copy(lastChapterRead = chapterNumber.toFloat())
        try {
            writeTracks.saveTrack(tracker.update(updated))
            delayedTracks.clearAtIndex(trackId)
        } catch (e: Exception) {
            logError(e)
            if (setupJobOnFailure) {
                delayedTracks.addItem(trackId, updated.lastChapterRead)
                DelayedTrackingUpdateJobScheduler.schedule(context)
            }
        }
    }
}

/** The delayed update's block for one track (UpdateDelayedTracksAction runs it NonCancellable). */
@Suppress("UNUSED_PARAMETER")
fun UpdateTrackBlock(
    trackUpdater: TrackUpdater,
    trackId: Long,
    chapterNumber: Double,
    setupJobOnFailure: Boolean,
    context: Context,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { trackUpdater.await(context, trackId, chapterNumber, setupJobOnFailure) }
