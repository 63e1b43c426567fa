/*
 * Holds the suspended state of Session.update. On resumption it stores the raw result, sets the
 * top bit of label and calls the static Session.update with session, two null arguments and itself
 * as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.MutexImpl

internal class MutexWithLockContinuation(
    @JvmField val session: Session,
    cont: Continuation<Any?>?,
) : ContinuationImpl(cont) {
    @JvmField var resultValue: Any? = null
    /**
     * The ten step fields and mutex are neither read nor written in this class; they are carried
     * across suspensions of update.
     */
    @JvmField var stepOne: Any? = null
    @JvmField var stepTwo: Any? = null
    @JvmField var stepThree: Any? = null
    @JvmField var stepFour: Any? = null
    @JvmField var stepFive: Any? = null
    @JvmField var stepSix: Any? = null
    @JvmField var stepSeven: Any? = null
    @JvmField var stepEight: Any? = null
    @JvmField var stepNine: Any? = null
    @JvmField var label: Int = 0
    @JvmField var stepTen: Any? = null
    @JvmField var mutex: MutexImpl? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw result object is kept; the resumed function unwraps it itself.
        this.resultValue = result.value
        // ORs in the top bit and leaves the lower bits of label unchanged.
        this.label = label or 0x80000000.toInt()
        return Session.update(session, null, null, this)
    }
}
