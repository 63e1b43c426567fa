/*
 * Keeps the locals of loadItems while it is suspended. On resume it stores the outcome and calls
 * loadItems again with this frame, so loadItems can carry on from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.community2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension frame of CommunityReplyInboxState.loadItems; the arguments passed on resume are placeholders.
class LoadPageContinuation(
    val owner: CommunityReplyInboxState,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var page: Int = 0
    var reloading: Boolean = false
    var savedState: Any? = null
    var error: Throwable? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR sets the top bit and keeps the state number in the low bits; for example, label 2
        // becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        return (CommunityReplyInboxState::loadItems as (CommunityReplyInboxState, Int, Boolean, Continuation<Any?>) -> Any?)(owner, 0, false, this)
    }
}
