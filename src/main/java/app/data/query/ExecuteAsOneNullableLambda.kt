/*
 * Runs a suspending block against the handler's database and returns the single row of the
 * executable query it yields, or null for no rows. The block is called once, and if it suspends,
 * the query arrives later as the resumed result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.data.query

import app.cash.sqldelight.ExecutableQuery
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class ExecuteAsOneNullableLambda(
	val block: Function2<*, *, *>,
	val source: DatabaseHandler,
	continuation: Continuation<Any?>?,
): SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
	var state: Int = 0

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
		ExecuteAsOneNullableLambda(block, source, completion as Continuation<Any?>)

	override fun invoke(p1: Any?, p2: Any?): Any? =
		(create(p1 as AppDatabase, p2 as Continuation<*>) as ExecuteAsOneNullableLambda).invokeSuspend(Result.success(Unit))

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
		var value: Any?
		when (this.state) {
			0 -> {
				result.getOrThrow()
				val handler = source
				this.state = 1
				value = (block as Function2<Any?, Any?, Any?>).invoke(handler.database, this)
				if (value == coroutine_suspended) {
					return coroutine_suspended
				}
			}
			1 -> value = result.getOrThrow()
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		// The value is cast only to ExecutableQuery, so any executable query the block returns is
		// accepted, not just a Query.
		val query = value as ExecutableQuery<*>
		return query.executeAsOneOrNull()
	}
}
