/*
 * Holds the suspended state of a call to SwitchingFlowCollector.emit; on resumption it stores the
 * result, flags label and re-enters emit on target, passing null as the value and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging

import app.flow.SwitchingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation(
    @JvmField val target: SwitchingFlowCollector,
    cont: Continuation<Any?>?,
) : ContinuationImpl(cont) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw result object is kept; the resumed function unwraps it itself.
        this.result = result.value
        // ORs in the top bit and leaves the lower bits of label as they were.
        this.label = label or 0x80000000.toInt()
        return target.emit(null, this)
    }
}
