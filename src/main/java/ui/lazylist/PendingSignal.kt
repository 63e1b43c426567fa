package ui.lazylist

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import layout.LayoutHandle
import node.CancellableAwaiter

/**
 * One-shot signal: after the first cancel, every later cancel and await returns at once.
 */
class PendingSignal : CancellableAwaiter {

    private var cont: Continuation<Unit>? = null
    private var done = false

    override fun cancel(cause: LayoutHandle) {
        if (done) return
        done = true
        cont?.resume(Unit)
        cont = null
    }

    /** Suspends until [cancel] is called; a caller that was waiting before is resumed afterwards. */
    suspend fun await() {
        if (done) return
        // A second await replaces the stored waiter; the earlier one is resumed only after the new
        // one is resumed.
        val prev = cont
        suspendCoroutine<Unit> { cont = it }
        prev?.resume(Unit)
    }
}
