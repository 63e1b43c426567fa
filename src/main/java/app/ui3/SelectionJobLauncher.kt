/*
 * Handles a selection by index. It plays a long-press haptic, sets only that index true in flags,
 * and clears it one second later. jobRef holds the pending clear job across calls.
 */
package app.ui3

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshots.SnapshotStateList

class SelectionJobLauncher(
    val controller: HapticFeedback,
    val jobRef: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val flags: SnapshotStateList<Boolean>,
    val mode: Int,
) : (Int) -> Unit {

    override fun invoke(selected: Int) {
        controller.performHapticFeedback(HapticFeedbackType.LongPress)
        val count = when (mode) {
            0 -> 7
            else -> 5
        }
        for (i in 0 until count) {
            flags.set(i, i == selected)
        }
        // Cancelling first keeps an older timer from clearing a newer selection.
        jobRef.element?.cancel()
        jobRef.element = scope.launch {
            delay(1.seconds)
            // If selected is at least count it was never set true, but it is still set false here,
            // so flags must be large enough for it.
            if (isActive) flags.set(selected, false)
        }
    }
}
