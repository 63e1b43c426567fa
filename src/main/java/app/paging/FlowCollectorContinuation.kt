/*
 * Holds the suspended state of a call to DelegatingAdapter.runScoped; on resumption it stores the
 * raw result, sets the top bit of label and calls runScoped again on sharedOwner with a null
 * argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging

import app.tracker.adapter.DelegatingAdapter
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FlowCollectorContinuation(
    @JvmField val sharedOwner: DelegatingAdapter,
    cont: ContinuationImpl?,
) : ContinuationImpl(cont) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var owner: DelegatingAdapter? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw result object is kept; the resumed function unwraps it itself.
        this.result = result.value
        this.label = label or 0x80000000.toInt()
        return sharedOwner.runScoped(null, this)
    }
}
