@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ResultAwaiter.await]: stores the resumed result, marks the call as resumed and
 * re-enters the owner.
 */
class DelegatingContinuation(
    val owner: ResultAwaiter,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var source: ResultAwaiter? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the label as resumed before await is re-entered with this same
        // continuation.
        this.label = this.label or Int.MIN_VALUE
        return owner.await(this)
    }
}
