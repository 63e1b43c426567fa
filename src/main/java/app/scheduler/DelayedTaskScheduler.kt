/*
 * Posts a delayed retry for each work token on the RunnableScheduler's Handler and lets callers
 * cancel it. Scheduling the same token again cancels the runnable it replaces.
 */
package app.scheduler

import android.os.Handler
import app.tracker.adapter.CompositeAdapter
import java.util.concurrent.TimeUnit
import work.scheduler.WorkToken

class DelayedTaskScheduler(
    private val runnableScheduler: RunnableScheduler,
    private val callback: CompositeAdapter<*>,
) {
    /**
     * This is 90 minutes, or 5,400,000 ms, before retryWork runs.
     */
    private val timeoutMillis = TimeUnit.MINUTES.toMillis(90)
    private val lock = Any()
    private val pendingTasks = mutableMapOf<WorkToken, Runnable>()

    fun scheduleTask(token: WorkToken) {
        val runnable =
            Runnable {
                // The entry is cleared first, so a removeTask call after the runnable fires finds
                // nothing to cancel.
                removeTask(token)
                callback.retryWork(token)
            }
        // put returns any runnable already mapped to this token; only the map access holds the
        // lock.
        val previous = synchronized(lock) { pendingTasks.put(token, runnable) }
        if (previous != null) {
            (runnableScheduler.handler as Handler).removeCallbacks(previous)
        }
        (runnableScheduler.handler as Handler).postDelayed(runnable, timeoutMillis)
    }

    fun removeTask(token: WorkToken) {
        val runnable = synchronized(lock) { pendingTasks.remove(token) }
        if (runnable != null) {
            (runnableScheduler.handler as Handler).removeCallbacks(runnable)
        }
    }
}
