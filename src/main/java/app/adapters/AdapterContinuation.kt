/*
 * Continuation that records the result it is resumed with and re-enters
 * CoroutineAdapters.awaitError with a null error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adapters

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdapterContinuation(completion:Continuation<Any?>?) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    override fun invokeSuspend(result:Result<Any?>):Any? {
        this.result = result
        // Sets the sign bit of label while keeping its lower bits.
        this.label = label or Int.MIN_VALUE
        return CoroutineAdapters.awaitError(null, this)
    }
}
