/*
 * Makes busyFlag blink and then clears the pending value in valueFlow. run returns at once when
 * there is no value. Otherwise it turns the flag true and false across five waits of 180 ms, which
 * is 900 ms in all, and leaves the flag true at the end.
 */
package community2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ClearPendingTask(
    private val valueFlow: MutableState<String?>,
    private val busyFlag: MutableState<Boolean>,
) {
    suspend fun run() {
        val expectedValue = valueFlow.value ?: return
        CommunityThreadDetailScreen.setBoolFlag(busyFlag, value = true)

        val totalSteps = 2
        var stepIndex = 0
        while (stepIndex < totalSteps) {
            delay(180)
            CommunityThreadDetailScreen.setBoolFlag(busyFlag, value = false)
            delay(180)
            CommunityThreadDetailScreen.setBoolFlag(busyFlag, value = true)
            stepIndex++
        }

        delay(180)
        CommunityThreadDetailScreen.setBoolFlag(busyFlag, value = false)

        // The value is cleared only if it still equals the one read at the start, so a newer value
        // set during the 900 ms is kept.
        if (valueFlow.value == expectedValue) {
            valueFlow.value = null
        }

        CommunityThreadDetailScreen.setBoolFlag(busyFlag, value = true)
    }
}
