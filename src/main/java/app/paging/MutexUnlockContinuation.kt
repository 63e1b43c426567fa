/*
 * Holds the suspended state of Session.loadState. On resumption it stores the raw result, sets the
 * top bit of label and calls loadState on block with itself. owner, blockRef and mutex are not
 * touched here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.MutexImpl

internal class MutexUnlockContinuation(
    @JvmField val block: Session,
    cont: ContinuationImpl?,
) : ContinuationImpl(cont) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var owner: Session? = null
    @JvmField var blockRef: SessionState? = null
    @JvmField var mutex: MutexImpl? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw result object is kept; the resumed function unwraps it itself.
        this.result = result.value
        this.label = label or 0x80000000.toInt()
        return block.loadState(this)
    }
}
