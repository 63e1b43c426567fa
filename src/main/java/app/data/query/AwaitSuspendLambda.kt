/*
 * Runs a suspending block with the handler's database as a one-argument suspend lambda and returns
 * the block's result unchanged. invoke starts a fresh instance on the given continuation, and
 * invokeSuspend calls the block once and picks up its result when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.data.query

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class AwaitSuspendLambda(
	val block: Function2<*, *, *>,
	val source: DatabaseHandler,
	continuation: Continuation<Any?>?,
): SuspendLambda(1, continuation), Function1<Any?, Any?> {
	var state: Int = 0

	override fun create(completion: Continuation<*>): Continuation<Unit> =
		AwaitSuspendLambda(block, source, completion as Continuation<Any?>)

	override fun invoke(p1: Any?): Any? =
		(create(p1 as Continuation<*>) as AwaitSuspendLambda).invokeSuspend(Result.success(Unit))

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
		var value: Any?
		when (this.state) {
			0 -> {
				result.getOrThrow()
				val database = source.database
				// State becomes 1 before the call, so a resume after suspension re-enters at
				// branch 1 instead of running the block a second time.
				this.state = 1
				value = (block as Function2<Any?, Any?, Any?>).invoke(database, this)
				if (value == coroutine_suspended) {
					return coroutine_suspended
				}
			}
			1 -> value = result.getOrThrow()
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		return value
	}
}
