/*
 * Keeps the suspended state of CommentRepliesScreen.fetchRepliesEntry between resumptions. The
 * owner, six MutableState slots, a flag and the last result are held in public fields. On resume,
 * control goes back into fetchRepliesEntry with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package community2

import i1.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadStateContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var owner: CommentRepliesScreen? = null
    @JvmField var stateA: MutableState<*>? = null
    @JvmField var stateB: MutableState<*>? = null
    @JvmField var stateC: MutableState<*>? = null
    @JvmField var stateD: MutableState<*>? = null
    @JvmField var stateE: MutableState<*>? = null
    @JvmField var stateF: MutableState<*>? = null
    @JvmField var flag: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var resultBits: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // Sets the top bit of resultBits and keeps the lower bits. The other arguments passed
        // below are only null or false, so this object carries the state.
        resultBits = resultBits or Integer.MIN_VALUE
        return CommentRepliesScreen.fetchRepliesEntry(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            this,
        )
    }
}
