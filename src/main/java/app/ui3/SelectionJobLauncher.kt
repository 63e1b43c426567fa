package app.ui3

import j2.Controller
import j2.ControllerImpl
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.launch
import s1.BlockList

class SelectionJobLauncher(
    val controller: Controller,
    val jobRef: Ref.ObjectRef<Job?>,
    val scope: ContextScope,
    val flags: BlockList,
    val mode: Int,
) : (Int) -> Unit {

    override fun invoke(selected: Int) {
        (controller as ControllerImpl).select(0)
        val count = when (mode) {
            0 -> 7
            else -> 5
        }
        for (i in 0 until count) {
            flags.set(i, i == selected)
        }
        // Cancelling the previous job stops an earlier delayed reset from clearing the new
        // selection.
        jobRef.element?.cancel()
        jobRef.element = scope.launch {
            delay(1.seconds)
            if (isActive) flags.set(selected, false)
        }
    }
}
