/*
 * A suspend lambda taking a CoroutineScope. It takes the scope's Job, asks the LockAction behind
 * delegating to acquire for that job, runs block when acquire returns true, and then calls release
 * for the same job. label records where to resume: 1 waits on acquire, 2 on block, 3 on a normal
 * release, and 4 on a release after block failed. scopeOrJob holds first the scope, then the job,
 * and finally the failure to rethrow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.paging

import app.bridge.LockAction
import app.tracker.adapter.DelegatingAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs [block] only if the lock grants the current job, and releases the lock
 * afterwards, also when [block] fails.
 */
internal class JobGuardedBlock(
    @JvmField val delegating: DelegatingAdapter,
    @JvmField val block: PagesKt,
    cont: Continuation<Any?>?,
) : SuspendLambda(2, cont), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    @JvmField var scopeOrJob: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = JobGuardedBlock(delegating, block, completion as Continuation<Any?>)
        lambda.scopeOrJob = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as JobGuardedBlock)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val job: Job
        var failure: Throwable? = null
        when (label) {
            0, 1 -> {
                val acquired: Any?
                if (label == 0) {
                    result.getOrThrow()
                    val scope = scopeOrJob as CoroutineScope
                    // The job is the lock owner for both acquire and release, so a scope without a
                    // Job is rejected before any locking happens.
                    job = scope.coroutineContext[Job]
                        ?: throw IllegalStateException("Internal error. coroutineScope should've created a job.")
                    val lock = delegating.delegate as LockAction
                    this.scopeOrJob = job
                    label = 1
                    acquired = lock.acquire(job, this)
                    if (acquired === suspended) {
                        return suspended
                    }
                } else {
                    job = scopeOrJob as Job
                    acquired = result.getOrThrow()
                }
                // A false acquire ends the lambda with Unit; block is not run and release is not
                // called.
                if (!(acquired as Boolean)) {
                    return Unit
                }
                // Exceptions from block are captured rather than propagated so that the release
                // below still runs.
                try {
                    this.scopeOrJob = job
                    label = 2
                    if (block.invoke(this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    failure = e
                }
            }

            // Resuming after block suspended: a failure carried in result is captured the same way
            // as one thrown synchronously.
            2 -> {
                job = scopeOrJob as Job
                try {
                    result.getOrThrow()
                } catch (e: Throwable) {
                    failure = e
                }
            }

            3 -> {
                result.getOrThrow()
                return Unit
            }

            // The release after a failure has finished. If the release itself failed, getOrThrow
            // throws that exception instead of the saved one.
            4 -> {
                val pending = scopeOrJob as Throwable
                result.getOrThrow()
                throw pending
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val lock = delegating.delegate as LockAction
        // Release runs on both paths. The failure is stored first so that label 4 can still
        // rethrow it if release suspends.
        if (failure != null) {
            this.scopeOrJob = failure
            label = 4
            if (lock.release(job, this) === suspended) {
                return suspended
            }
            throw failure
        }
        this.scopeOrJob = null
        label = 3
        if (lock.release(job, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
