/*
 * Holds what deletePending keeps across suspension: a mutex, a storage file, a manga, a path and
 * the last result. On resume it stores the incoming result, then calls deletePending again with
 * itself, so that method can pick up from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.sync.MutexImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import remote.Manga
import storage.StorageFile

/**
 * Suspension state of [ManagerService.deletePending].
 */
class PendingDeleteContinuation(
    @JvmField val owner: ManagerService,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var mutex: MutexImpl? = null
    @JvmField var source: StorageFile? = null
    @JvmField var stateBits: Int = 0
    @JvmField var deleter: Manga? = null
    @JvmField var result: Any? = null
    @JvmField var path: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // ORing in Int.MIN_VALUE sets only the sign bit, so the low bits of stateBits stay as
        // deletePending last stored them.
        stateBits = stateBits or Int.MIN_VALUE
        return owner.deletePending(null, null, null, this)
    }
}
