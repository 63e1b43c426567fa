/*
 * Suspend lambda that never suspends: invoke builds a fresh copy through create and runs
 * invokeSuspend at once, which rethrows a failed result and otherwise returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine that completes immediately — the suspend function body is empty.
 */
class EmptySuspendLambda(
    label: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(label, completion), Function2<Any?, Any?, Any?> {

    /**
     * The copy always passes 2 to the SuspendLambda constructor, whatever value this instance was
     * built with.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        EmptySuspendLambda(2, completion as Continuation<Any?>)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as EmptySuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return Unit
    }
}
