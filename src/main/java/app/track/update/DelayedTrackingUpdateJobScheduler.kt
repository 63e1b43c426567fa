package app.track.update

import android.content.Context
import eu.kanade.domain.track.service.DelayedTrackingUpdateJob
import x6.a0_2
import x6.e_2
import work.scheduler.s_2

object DelayedTrackingUpdateJobScheduler {
    fun schedule(context: Context) {
        val constraints = e_2(14)
        val builder = a0_2(DelayedTrackingUpdateJob::class.java)
        builder.c.j = constraints
        val retrying = builder.d(1, 5L)
        // The same string is both the tag and the unique work name passed below.
        retrying.d.add("DelayedTrackingUpdate")
        val request = retrying.a()
        s_2.t(context).d("DelayedTrackingUpdate", 1, request)
    }
}
