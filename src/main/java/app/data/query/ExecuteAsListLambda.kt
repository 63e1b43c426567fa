/*
 * Runs a suspending block that yields a SQLDelight Query from the handler's database, then returns
 * all of its rows as a list. invoke creates a fresh instance on the given continuation and starts
 * it with a success result. invokeSuspend calls the block once and returns COROUTINE_SUSPENDED if
 * the block suspends. On resume it reads the query from the resumed result before executing it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.data.query

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class ExecuteAsListLambda(
	val block: Function2<*, *, *>,
	val source: DatabaseHandler,
	continuation: Continuation<Any?>?,
): SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
	var state: Int = 0

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
		ExecuteAsListLambda(block, source, completion as Continuation<Any?>)

	/**
	 * The first argument must be an AppDatabase or the cast throws, but the block still receives
	 * source.database.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? =
		(create(p1 as AppDatabase, p2 as Continuation<*>) as ExecuteAsListLambda).invokeSuspend(Result.success(Unit))

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
		var value: Any?
		when (this.state) {
			0 -> {
				result.getOrThrow()
				val database = source.database
				this.state = 1
				value = (block as Function2<Any?, Any?, Any?>).invoke(database, this)
				if (value == coroutine_suspended) {
					return coroutine_suspended
				}
			}
			1 -> value = result.getOrThrow()
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		val query: ExecutableQuery<*> = value as Query<*>
		return query.executeAsList()
	}
}
