/*
 * Suspend block that copies four fields from source to target and then runs target.b() as a
 * suspending call. state tracks the resume point: 0 means not started, and 1 means the copy is
 * done and only the result of b() is left to check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.lambdas

import app.lambdas.t6_2
import app.lambdas.w6_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class StateCopyLambda(
    val target: w6_2,
    val source: t6_2,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StateCopyLambda(target, source, completion as Continuation<Any?>)
    }

    /**
     * Each invoke makes a fresh instance through create, so state starts at 0 on every run and the
     * copy happens once per run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as StateCopyLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // On resume after b() suspended, a failure from b() is rethrown by getOrThrow; any state
        // other than 0 or 1 throws.
        if (this.state != 0) {
            if (this.state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            state = 1

            target.a = source.a
            target.b = source.b
            target.c = source.d // Cross-assigned
            target.d = source.c // Cross-assigned

            val update: suspend () -> Unit = { target.b() }
            // If b() suspends, the marker is returned and this block is resumed later with state
            // 1, which skips the copy.
            if (update.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
