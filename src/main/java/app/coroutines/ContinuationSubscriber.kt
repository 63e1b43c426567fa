/*
 * Bridges an RxJava subscriber to a suspended coroutine, resuming the coroutine once with either
 * the first emitted item or the error.
 */
package app.coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import rx.Subscriber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@OptIn(InternalCoroutinesApi::class)
internal class ContinuationSubscriber(private val continuation: CancellableContinuation<Any?>) :
    Subscriber<Any?>() {
    /**
     * Requests only one item, because the continuation can be resumed only once.
     */
    override fun onStart() {
        request(1)
    }

    override fun onNext(t: Any?) {
        continuation.resume(t)
    }

    /**
     * Completing without an item leaves the continuation still active, so it is failed with an
     * IllegalStateException instead.
     */
    override fun onCompleted() {
        if (continuation.isActive) {
            continuation.resumeWithException(
                IllegalStateException(
                    "Should have invoked onNext"
                )
            )
        }
    }

    override fun onError(exception: Throwable) {
        // Resume only if the continuation has not been resumed yet
        val token = continuation.tryResumeWithException(exception)
        if (token != null) {
            continuation.completeResume(token)
        }
    }
}
