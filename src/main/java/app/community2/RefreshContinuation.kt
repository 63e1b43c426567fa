/*
 * Holds the outcome of a suspended call made inside loadThread. Resuming passes this same frame
 * back to loadThread so it can continue at the recorded label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.community2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension frame of CommunityComposerState.loadThread; resuming re-enters loadThread with this frame.
class RefreshContinuation(
    val owner: CommunityComposerState,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit is set and the state number is kept; for example, label 1 becomes
        // Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return (CommunityComposerState::loadThread as (CommunityComposerState, Continuation<Any?>) -> Any?)(owner, this)
    }
}
