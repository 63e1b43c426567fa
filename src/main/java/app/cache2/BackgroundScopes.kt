/*
 * Keeps a watchdog coroutine on the IO dispatcher that polls a priority queue while the shared
 * activeCount is below three. Each loop either takes at most one task and then waits 100 ms, or,
 * at the limit, waits 50 ms before checking again. The loop runs until its job is cancelled.
 */
package app.cache2

import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Background coroutine scopes and thread pool management
 */
object BackgroundScopes {
    /**
     * Orders elements by their natural ordering, so queued elements must be Comparable with each
     * other.
     */
    private val taskQueue = java.util.concurrent.PriorityBlockingQueue<Any>()

    private var job: Job? = null

    val activeCount = AtomicInteger(0)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Polls the queue while fewer than three tasks are active
     */
    fun startWatchdog() {
        job = scope.launch {
            while (isActive) {
                val active = activeCount.get()
                if (active < 3) {
                    val task = taskQueue.poll()
                    if (task != null) {
                        task.run {}
                    }
                    delay(100)
                } else {
                    delay(50)
                }
            }
        }
    }
}
