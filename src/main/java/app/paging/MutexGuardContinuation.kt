/*
 * Holds the suspended state of Session.saveState. On resumption it stores the raw result, sets the
 * top bit of label and calls saveState on block with itself. pending, owner, mutex and guardOwner
 * are neither written nor read in this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.MutexImpl

internal class MutexGuardContinuation(
    @JvmField val block: Session,
    cont: ContinuationImpl?,
) : ContinuationImpl(cont) {
    @JvmField var pending: Any? = null
    @JvmField var label: Int = 0
    @JvmField var owner: Any? = null
    @JvmField var mutex: MutexImpl? = null
    @JvmField var guardOwner: Any? = null
    @JvmField var resultValue: Any? = null
    override fun invokeSuspend(value: Result<Any?>): Any? {
        // The raw result object is kept; the resumed function unwraps it itself.
        resultValue = value.value
        label = label or 0x80000000.toInt()
        return block.saveState(this)
    }
}
