/*
 * Stores the outcome of a suspended call inside updateUserState and resumes by handing this frame
 * back to updateUserState, which continues from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.community2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension frame of CommunityBoardListModel.updateUserState; resuming re-enters it with this frame.
class SearchContinuation(
    val owner: CommunityBoardListModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit and keeps the state number; for example, label 1 becomes Int.MIN_VALUE
        // + 1.
        label = label or Int.MIN_VALUE
        return (CommunityBoardListModel::updateUserState as (CommunityBoardListModel, Continuation<Any?>) -> Any?)(owner, this)
    }
}
