/*
 * Retry predicate for a flow: it suspends for a doubling delay, then returns true to retry, or
 * false to stop.
 */
package app.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Retries up to three times, waiting 2, 4 and 8 seconds.
object BackoffDelayLambda : suspend (FlowCollector<*>, Throwable, Long) -> Boolean {
    override suspend fun invoke(
        flow: FlowCollector<*>,
        throwable: Throwable,
        attempt: Long,
    ): Boolean {
        if (attempt >= 3L) return false
        // Infix shl binds looser than +, so attempt 0 waits 1 shl 1 = 2 seconds, i.e. 2000 ms.
        delay((1L shl attempt.toInt() + 1) * 1000L)
        return true
    }
}
