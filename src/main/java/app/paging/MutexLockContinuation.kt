/*
 * Holds the suspended state of LockAction.acquire. On resumption it keeps the raw result, sets the
 * top bit of label and calls acquire again on lockAction, passing null for the job and itself as
 * the continuation. The owner, mutex and job fields are never set in this class itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging

import app.bridge.LockAction
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

internal class MutexLockContinuation(
    @JvmField val lockAction: LockAction,
    cont: ContinuationImpl?,
) : ContinuationImpl(cont) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var owner: LockAction? = null
    @JvmField var mutex: Mutex? = null
    @JvmField var job: Job? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw result object is kept; the resumed function unwraps it itself.
        this.result = result.value
        this.label = label or 0x80000000.toInt()
        return lockAction.acquire(null, this)
    }
}
