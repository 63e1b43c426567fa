/*
 * Holds the suspended state of a call to source.await. When resumed, it stores the resumed result,
 * sets the sign bit of label and calls await again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.data.query

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RepoContinuation(
	val source: DatabaseHandler,
	continuation: Continuation<Any?>?,
): ContinuationImpl(continuation) {
	var flag: Boolean = false

	var block: Function2<*, *, *>? = null

	// Holds the raw resumed value (an unboxed Result); starts out as null.
	var result: Result<Any?> = Result.success(null)

	var label: Int = 0

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		this.label = this.label or Integer.MIN_VALUE
		return source.await(false, null, this)
	}
}
