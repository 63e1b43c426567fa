/*
 * Continuation that stores the latest resumed value and a state label, then calls createUserInfo$s
 * on MangaScreenModel2 again with itself each time it resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cover

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation holding the state of [MangaScreenModel2]'s suspending `createUserInfo$s` call. */
class SuspendStateMachine(
    @JvmField val owner: MangaScreenModel2,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and keeps the lower bits of the stored state number.
        this.label = this.label or Integer.MIN_VALUE
        return owner.`createUserInfo$s`(this)
    }
}
