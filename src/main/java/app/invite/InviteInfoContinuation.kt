/*
 * Records the passed result, sets the sign bit of continuationState and returns what the owner's
 * loadInviteInfo returns.
 */
package app.invite

class InviteInfoContinuation(
    val owner: InviteViewModel,
) {
    private var result: Any? = null
    private var continuationState: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        continuationState = continuationState.or(Int.MIN_VALUE)
        return owner.loadInviteInfo()
    }
}
