/*
 * Continuation frame for Accounts.awaitWorkFinished. On resume, invokeSuspend records the result,
 * sets the sign bit of resumeState and calls awaitWorkFinished again with this frame.
 */
package app.compose.lambdas2

import app.accounts.Accounts
import app.input.EventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var sourceFlow: EventScope? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var resumeState: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        resumeState = resumeState or Int.MIN_VALUE
        return Accounts.awaitWorkFinished(null, this)
    }
}
