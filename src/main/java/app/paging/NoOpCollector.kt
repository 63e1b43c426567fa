/*
 * A two-argument suspend lambda whose body ignores its FlowCollector receiver and finishes at
 * once. invoke builds a fresh instance through create and runs invokeSuspend on it, which rethrows
 * a failed result and otherwise returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

/** Suspend lambda over a [FlowCollector] that does nothing. */
internal class NoOpCollector(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    /**
     * The value is not stored, since the body never uses the collector.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        NoOpCollector(2, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(value: Any?, continuation: Any?): Any? =
        (create(value as FlowCollector<*>, continuation as Continuation<*>) as NoOpCollector)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return Unit
    }
}
