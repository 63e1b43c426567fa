/*
 * Packs many small, unrelated jobs into one Runnable: the integer kind picks a branch in run(),
 * and each branch casts target and argument to the types that branch expects. A wrong cast fails
 * only when the job runs, not when it is built. The secondary constructors fix the kind for swipe
 * settling (1), swipe recovery (7) and periodic metric export (14). Kinds 1 and 7 hand this same
 * instance back to a view, so one object runs again and again until its condition stops holding.
 * Kind 14 keeps an AtomicBoolean in target as a busy gate that lasts across runs of the same
 * instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package futures

import access.FailureAccessible
import android.app.Application
import android.graphics.Typeface
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import async.CallbackRunnable
import async.ResumableContinuation
import blocking.AwaitHelper
import callbacks.ValueConsumer
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.common.util.concurrent.FutureCallback
import constraints.JobFactory
import fonts.FontListener
import foreground.ForegroundDispatcher
import app.notify.FutureUtils
import helpers.WorkSpecIds
import logging.WorkLogger
import metrics.PeriodicReader
import app.tasks.CompletableResult
import app.scheduler.Dispatcher
import app.tracker.adapter.Builder
import app.tracker.adapter.ComponentHolder
import app.tracker.adapter.DelegatingAdapter
import app.tracker.adapter.Task
import touch.SwipeCallbackState
import touch.SwipeItemState
import workutils.BatchProcessor
import workutils.DerivedValue
import java.lang.reflect.Method
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.runBlocking

/**
 * Runnable whose behaviour is selected by [kind]; [target] and [argument] are interpreted per kind.
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Passes its values on to the primary constructor in kind, target, argument order; the flag
     * does not change the resulting instance.
     */
    constructor(argument: Any?, flag: Boolean, target: Any?, kind: Int) : this(
        kind,
        target,
        argument
    ) {
    }

    /**
     * Builds a kind 1 job, with the view as target and the behavior as argument, so run() can post
     * itself to that view.
     */
    constructor(behavior: SwipeDismissBehavior<*>, view: View, enabled: Boolean) : this(
        1,
        view,
        behavior
    ) {
    }

    /**
     * Builds a kind 7 job, with the item state as target and the shared callback state as
     * argument.
     */
    constructor(swipeCallbackState: SwipeCallbackState, swipeItemState: SwipeItemState, direction: Int) : this(
        7,
        swipeItemState,
        swipeCallbackState
    ) {
    }

    /**
     * Builds a kind 14 job; the gate starts at true, so the first export may proceed, and only
     * exports made through this same instance exclude one another.
     */
    constructor(periodicReader: PeriodicReader?) : this(14, AtomicBoolean(true), periodicReader) {

    }

    /**
     * Runs the wrapped Runnable, then asks the BatchProcessor to schedule its next task under the
     * processor's lock; because that happens in finally, a task that throws still lets the next
     * one start.
     */
    private fun runAndRelease() {
        try {
            val runnable = argument as Runnable?
            runnable!!.run()
        } finally {
            val sequentialBackgroundTaskRunner = target as BatchProcessor?
            synchronized(sequentialBackgroundTaskRunner!!.lock) { sequentialBackgroundTaskRunner.scheduleNext() }
        }
    }

    fun exportMetrics(): CompletableResult {
        val result = CompletableResult()
        // Claims the gate by turning true into false; if another export through this instance
        // holds it, control goes to the else branch and this call fails.
        if ((target as AtomicBoolean).compareAndSet(true, false)) {
            try {
                val metrics = (argument as PeriodicReader?)!!.metricProducer.collectAllMetrics()
                // With no metrics, the call succeeds at once and the gate is reopened, so the next
                // tick can export.
                if (metrics.isEmpty()) {
                    PeriodicReader.LOGGER.log(Level.FINE, "No metric data to export - skipping export.")
                    result.succeed()
                    (target as AtomicBoolean).set(true)
                    return result
                }
                val exportResult: CompletableResult = (argument as PeriodicReader?)!!.exporter.export(metrics)
                // On this path the gate is not reopened here; completion of the export result is
                // handed to a kind 10 CallbackRunnable together with this instance and the outer
                // result.
                exportResult.whenComplete(
                    CallbackRunnable(
                        this,
                        exportResult,
                        result,
                        10
                    )
                )
            } catch (e: Throwable) {
                (target as AtomicBoolean).set(true)
                // The gate was reopened just above, so a later tick can try again; the returned
                // result fails with a null cause.
                PeriodicReader.LOGGER.log(Level.WARNING, "Exporter threw an Exception", e)
                result.fail(null)
                return result
            }
        } else {
            // A busy gate drops this round's metrics and leaves the gate as it is.
            PeriodicReader.LOGGER.log(Level.FINE, "Exporter busy. Dropping metrics.")
            result.fail(null)
        }
        return result
    }

    override fun run() {
        when (kind) {
            // Reports a future's outcome to a FutureCallback, assuming the future is already done.
            0 -> {
                val future = target as ObservableFuture<*>?
                val callback = argument as FutureCallback<Any?>
                // Fast path: a TrustedBaseFuture whose stored value is a FailureHolder hands its
                // exception to onFailure without calling getDone.
                if (future is FailureAccessible) {
                    val baseFuture = future as BaseFuture<*>
                    var failure: Throwable? = null
                    if (baseFuture is TrustedBaseFuture<*>) {
                        val value = baseFuture.value
                        if (value is FailureHolder) {
                            failure = value.exception
                        }
                    }
                    if (failure != null) {
                        callback.onFailure(failure)
                        return
                    }
                }
                val value: Any?
                try {
                    // ExecutionException is unwrapped to its cause, while RuntimeException and
                    // Error are passed on as they are.
                    value = FutureUtils.getDone(future)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (e: RuntimeException) {
                    callback.onFailure(e)
                    return
                } catch (e: Error) {
                    callback.onFailure(e)
                    return
                }
                // onSuccess runs outside the try, so an exception thrown by the callback itself is
                // never turned into an onFailure call.
                callback.onSuccess(value)
            }
            // Posts itself to the next animation frame for as long as the drag helper reports that
            // it is still settling; a null helper ends the loop.
            1 -> {
                val swipeDismissBehavior = argument as SwipeDismissBehavior<*>?
                val dragHelper = swipeDismissBehavior!!.viewDragHelper
                if (dragHelper != null && dragHelper.continueSettling()) {
                    val view = target as View?
                    view!!.postOnAnimation(this)
                }
            }
            // Resumes through the intercepted continuation, so the failure is delivered by way of
            // its dispatcher and not directly on this thread.
            2 -> {
                val continuation = target as ResumableContinuation?
                val exception = argument as Throwable
                continuation!!.intercepted().resumeWith(Result.failure(exception))
            }
            3 -> (target as RecreationCallbacksHolder.Callbacks).currentActivity = argument
            4 -> {
                val application = target as Application?
                application!!.unregisterActivityLifecycleCallbacks(argument as RecreationCallbacksHolder.Callbacks)
            }
            // Stops an activity through reflection, preferring the three-argument method with a
            // reason string and falling back to performStop when that lookup yields null.
            5 -> {
                var throwable: Throwable? = null
                var method: Method? = null
                try {
                    method = ActivityRecreation.performStopWithReason
                } catch (e: RuntimeException) {
                    throwable = e
                } catch (th2: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th2)
                    return
                }
                if (throwable == null) {
                    try {
                        if (method != null) {
                            method.invoke(target, argument, false, "AppCompat recreation")
                        } else {
                            ActivityRecreation.performStop.invoke(target, argument, false)
                        }
                    } catch (e2: RuntimeException) {
                        throwable = e2
                    } catch (th3: Throwable) {
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th3)
                    }
                }
                // Only an exact RuntimeException, not a subclass, whose message starts with
                // "Unable to stop" is rethrown; every other failure is dropped or logged.
                if (throwable != null && throwable.javaClass == RuntimeException::class.java) {
                    if (throwable.message?.startsWith("Unable to stop") == true) throw throwable
                }
            }
            // Finds the spec of the running worker under the processor lock; a missing wrapper or
            // a spec without constraints does nothing.
            6 -> {
                val foregroundDispatcher = argument as ForegroundDispatcher
                val processor = foregroundDispatcher.workManager.processor
                val workSpecId = target as String?
                var task: Task? = null
                synchronized(processor.lock) {
                    val wrapper = processor.getWorkerWrapper(workSpecId)
                    if (wrapper != null) {
                        task = wrapper.workSpec
                    }
                }
                // Copied into a val so the null check and hasConstraints can use a stable
                // reference outside the lock.
                val runningTask = task
                if (runningTask != null && runningTask.hasConstraints()) {
                    // Both maps are written under one dispatcher lock and keyed by the same
                    // generational id, so the spec and its constraint job stay paired.
                    synchronized(foregroundDispatcher.lock) {
                        foregroundDispatcher.workSpecs.put(WorkSpecIds.generationalId(runningTask), runningTask)
                        val job = JobFactory.listen(
                            foregroundDispatcher.constraintsTracker,
                            runningTask,
                            foregroundDispatcher.taskExecutor.dispatcher,
                            foregroundDispatcher
                        )
                        foregroundDispatcher.trackedJobs.put(WorkSpecIds.generationalId(runningTask), job)
                    }
                }
            }
            7 -> {
                val swipeItemState = target as SwipeItemState?
                val swipeCallbackState = argument as SwipeCallbackState?
                val recyclerView = swipeCallbackState!!.recyclerView
                // Acts only while the list is attached, the item is not overridden and its holder
                // still has an adapter position; -1 means there is none, and in that case nothing
                // is reposted, so the retry loop ends.
                if (recyclerView != null && recyclerView.isAttachedToWindow && !swipeItemState!!.overridden && swipeItemState.viewHolder.getAbsoluteAdapterPosition() != -1) {
                    val itemAnimator: RecyclerView.ItemAnimator? = swipeCallbackState.recyclerView.itemAnimator
                    if (itemAnimator == null || !itemAnimator.isRunning()) {
                        val animations = swipeCallbackState.recoverAnimations
                        val count: Int = animations.size
                        var index = 0
                        // Scans the recover animations; if all have ended, the method returns
                        // without reposting, and the first one that has not ended breaks out of
                        // the scan to the retry below.
                        while (true) {
                            if (index >= count) {
                                val holder = swipeItemState.viewHolder
                                if (holder != null && holder.itemView.translationX != 0.0f) {
                                    holder.getBindingAdapterPosition()
                                }
                                return
                            }
                            if (!(animations[index] as SwipeItemState).ended) {
                                break
                            }
                            ++index
                        }
                    }
                    // Retry on a later frame while the item animator or a recover animation is still running.
                    swipeCallbackState.recyclerView.post(this)
                }
            }
            // Recomputes the mapped value from target under the lock and posts only on a change;
            // for example null to 5 posts, 5 to 7 posts, 5 to null posts, and null to null posts
            // nothing.
            8 -> {
                val derivedValue = argument as DerivedValue?
                synchronized(derivedValue!!.lock) {
                    val newValue = derivedValue.mapper.apply(target)

                    if (derivedValue.currentValue == null && newValue != null) {
                        derivedValue.currentValue = newValue
                        derivedValue.output.postValue(derivedValue.currentValue)
                    } else if (derivedValue.currentValue != null && !derivedValue.currentValue.equals(newValue)) {
                        derivedValue.currentValue = newValue
                        derivedValue.output.postValue(derivedValue.currentValue)
                    }
                }
            }
            9 -> runAndRelease()
            // Gives the typeface to the adapter's current delegate; if no delegate is set, the
            // font is dropped.
            10 -> {
                val fontListener = (target as DelegatingAdapter?)!!.delegate as FontListener?
                if (fontListener != null) {
                    fontListener.onFontRetrieved(argument as Typeface?)
                }
            }
            11 -> (target as ValueConsumer?)!!.accept(argument)
            // Blocks the running thread until the job finishes, then resumes the continuation with
            // Unit.
            12 -> {
                val continuation = target as CancellableContinuationImpl<Any?>
                val job = argument as JobImpl
                runBlocking {
                    job.join()
                    continuation.resumeWith(Result.success(Unit))
                }
            }
            // A cancelled future cancels the continuation; otherwise the value is waited for
            // without reacting to interrupts.
            13 -> {
                val future = target as ObservableFuture<*>
                if (future.isCancelled) {
                    val continuation = argument as CancellableContinuationImpl<Any?>?
                    continuation!!.cancel()
                } else {
                    val continuationImpl = argument as CancellableContinuationImpl<Any?>?
                    try {
                        continuationImpl!!.resumeWith(Result.success(AwaitHelper.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        // The cause of the ExecutionException is sent as the failure; a null cause
                        // raises a NullPointerException instead, and other exceptions from the
                        // wait propagate from run().
                        val throwable: Throwable? = e.cause
                        if (throwable == null) {
                            throw NullPointerException()
                        }
                        continuationImpl!!.resumeWith(Result.failure(throwable))
                    }
                }
            }
            14 -> exportMetrics()
            else -> {
                // Any kind not matched above schedules target as a single task through the
                // dispatcher's scheduler.
                WorkLogger.get()
                val tasks = arrayOf(target as Task?)
                (argument as Dispatcher).scheduler.schedule(*tasks)
            }
        }
    }

    /**
     * For kind 0, describes the job by appending a builder that carries the callback after the
     * holder's last entry and making it the new last; other kinds use the default description.
     */
    override fun toString(): String {
        if (kind == 0) {
            val componentHolder = ComponentHolder(TaskRunnable::class.java.simpleName)
            val builder = Builder(2, false)
            (componentHolder.last as Builder).next = builder
            componentHolder.last = builder
            builder.value = argument as FutureCallback<*>
            return componentHolder.toString()
        }
        return super.toString()
    }
}
