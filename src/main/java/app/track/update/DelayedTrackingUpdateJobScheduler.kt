package app.track.update

import android.content.Context
import eu.kanade.domain.track.service.DelayedTrackingUpdateJob
import androidx.work.BackoffPolicy
import androidx.work.Constraints as e_2
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest.Builder as a0_2
import androidx.work.WorkManager as s_2
import java.util.concurrent.TimeUnit

object DelayedTrackingUpdateJobScheduler {
    fun schedule(context: Context) {
        val constraints = e_2.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val builder = a0_2(DelayedTrackingUpdateJob::class.java)
        builder.setConstraints(constraints)
        val retrying = builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5L, TimeUnit.MINUTES)
        // The same string is both the tag and the unique work name passed below.
        retrying.addTag("DelayedTrackingUpdate")
        val request = retrying.build()
        s_2.getInstance(context).enqueueUniqueWork("DelayedTrackingUpdate", ExistingWorkPolicy.REPLACE, request)
    }
}
