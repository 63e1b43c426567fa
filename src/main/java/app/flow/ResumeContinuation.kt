/*
 * Continuation object for ChangeCoverAction.perform. Its fields hold the source, file, name and
 * label between suspensions, and resuming calls perform again with this object as its only
 * non-null argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import remote.Manga
import storage.UniFile

class ResumeContinuation(
    @JvmField val action: ChangeCoverAction,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var source: Manga? = null

    @JvmField
    var file: UniFile? = null

    @JvmField
    var name: String? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit while keeping label's existing lower bits, so the value differs from
        // any plain non-negative label.
        label = label or Int.MIN_VALUE
        return action.perform(null, null, null, null, this)
    }
}
