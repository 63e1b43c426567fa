/*
 * Runs a suspending block that returns a SQLDelight Query for the handler's database and yields
 * its one row, or null when there is none. A suspension inside the block is returned as
 * COROUTINE_SUSPENDED, and the query is taken from the result passed on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.data.query

import app.cash.sqldelight.Query
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class ExecuteAsOneLambda(
	val block: Function2<*, *, *>,
	val source: DatabaseHandler,
	continuation: Continuation<Any?>?,
): SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
	var state: Int = 0

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
		ExecuteAsOneLambda(block, source, completion as Continuation<Any?>)

	override fun invoke(p1: Any?, p2: Any?): Any? =
		(create(p1 as AppDatabase, p2 as Continuation<*>) as ExecuteAsOneLambda).invokeSuspend(Result.success(Unit))

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
		var value: Any?
		when (this.state) {
			0 -> {
				// The start result is always a success when started through invoke. A failure
				// passed in directly is rethrown before the database is read.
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
		val query = value as Query<*>
		return query.executeAsOneOrNull()
	}
}
