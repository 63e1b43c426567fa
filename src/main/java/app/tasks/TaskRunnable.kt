/*
 * Runs one of two jobs, chosen by mode when the object is constructed. The first is a countdown
 * step that merges one listener's outcome into shared flags and reports once the shared counter
 * reaches zero. The second is a traced task that runs a block and passes the outcome to a q0_2 and
 * a TaskCallback. The fields are untyped and recast per mode in run, so each constructor's
 * assignments must match those casts.
 */
package app.tasks

import android.os.Trace

import androidx.lifecycle.q0_2

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import tracing.TextComposer

import callbacks.TaskCallback

import util2.TaskFailure
import util2.TaskHost
import util2.TaskState

class TaskRunnable : Runnable {
    /**
     * Only 0 and 1 are ever assigned. In run, 0 selects the countdown path and every other value
     * the task path.
     */
    val mode: Int

    val source: Any
    val label: Any

    val payload: Any
    val holder: Any

    val counter: Any

    /**
     * Every runnable built here shares sawError, firstError and remaining with its siblings.
     * Whichever run brings remaining to zero makes the single report.
     */
    constructor(
        barrierDrainListener: BarrierDrainListener,
        sawError: AtomicBoolean,
        firstError: AtomicReference<Throwable?>,
        remaining: AtomicInteger,
        callback: BarrierDrainListener
    ) {
        mode = 0
        source = barrierDrainListener
        label = callback
        payload = sawError
        holder = firstError
        counter = remaining
    }

    constructor(
        hostRef: TaskHost,
        tag: String,
        lambda: () -> Unit,
        deferredResult: q0_2,
        callback: TaskCallback
    ) {
        mode = 1
        source = hostRef
        label = tag
        payload = lambda
        holder = (deferredResult)
        counter = callback
    }


    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (mode) {
            0 -> {
                val token = source as BarrierDrainListener
                val collector = payload as AtomicBoolean
                val cell = holder as AtomicReference<Throwable?>
                val left = counter as AtomicInteger
                val cb = label as BarrierDrainListener
                // A failed listener sets the flag even when it holds no error, so the final report
                // can be fail with a null cause.
                if (!token.isSuccessful()) {
                    collector.set(true)
                    val e =
                        synchronized(token.lock) { token.error }
                    if (e != null) {
                        // compareAndSet only replaces null, so the first stored error wins. Once
                        // another step has filled the cell, the loop exits and keeps that error.
                        while (!cell.compareAndSet(null, e)) {
                            if (cell.get() != null) break
                        }
                    }
                }
                // Example: remaining starts at 3. The third run takes it to 0 and is the only one
                // to call fail or succeed.
                if (left.decrementAndGet() == 0) {
                    if (collector.get()) cb.fail(cell.get()) else cb.succeed()
                }
            }

            else -> {
                val tag = label as String
                val block: () -> Unit = payload as () -> Unit
                val result: q0_2 = holder as q0_2
                val callback = counter as TaskCallback
                // The flag is read once so beginSection and endSection stay paired even if tracing
                // changes during the run.
                val tracing = TextComposer.isTracingEnabled()
                try {
                    if (tracing) Trace.beginSection(TextComposer.truncateLabel(tag))
                    try {
                        block()
                        result.h(TaskState.SUCCESS)
                        callback.set(TaskState.SUCCESS)
                    } catch (t: Throwable) {
                        result.h(TaskFailure(t))
                        callback.setException(t)
                    }
                } finally {
                    if (tracing) Trace.endSection()
                }
            }
        }
    }

}
