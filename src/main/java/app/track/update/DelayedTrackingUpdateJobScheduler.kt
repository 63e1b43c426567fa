/*
 * Enqueues a single run of DelayedTrackingUpdateJob that waits for a connected network and retries
 * with exponential backoff. The request is tagged and uniquely named DelayedTrackingUpdate.
 * Because the unique work uses REPLACE, calling schedule again cancels any pending run and puts
 * the new request in its place.
 */
package app.track.update

import android.content.Context
import eu.kanade.domain.track.service.DelayedTrackingUpdateJob
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object DelayedTrackingUpdateJobScheduler {
    fun schedule(context: Context) {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val builder = OneTimeWorkRequest.Builder(DelayedTrackingUpdateJob::class.java)
        builder.setConstraints(constraints)
        // The first retry waits five minutes, and later retries wait exponentially longer.
        val retrying = builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5L, TimeUnit.MINUTES)
        retrying.addTag("DelayedTrackingUpdate")
        val request = retrying.build()
        WorkManager.getInstance(context).enqueueUniqueWork("DelayedTrackingUpdate", ExistingWorkPolicy.REPLACE, request)
    }
}
