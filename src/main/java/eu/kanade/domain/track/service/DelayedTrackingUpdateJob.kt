/*
 * A WorkManager worker that pushes the delayed tracker updates and then asks to be run again for
 * as long as any are left in the store.
 */
package eu.kanade.domain.track.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.track.update.UpdateDelayedTracksAction
import kotlinx.coroutines.coroutineScope
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Sends the tracker progress kept in app.tracking.DelayedTrackStore (DelayedTrackingUpdateJobScheduler enqueues it,
 * with a network, retried on failure).
 */
class DelayedTrackingUpdateJob(val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // coroutineScope waits for every coroutine the action starts in this scope before the
        // store is checked.
        coroutineScope { UpdateDelayedTracksAction(Injekt.get(), Injekt.get(), Injekt.get(), this@DelayedTrackingUpdateJob).run(this) }
        // Success only when the store is empty; any entry still stored makes WorkManager run the
        // job again later.
        return if (Injekt.get<app.tracking.DelayedTrackStore>().getAll().isEmpty()) Result.success() else Result.retry()
    }
}
