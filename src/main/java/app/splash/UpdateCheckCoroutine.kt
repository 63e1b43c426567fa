/*
 * Runs one update check on the IO dispatcher and writes the outcome into the splash screen's state
 * holders. On success it pads the wait to at least 500 ms, then calls onComplete once. On failure
 * it clears isLoading and stores the message, leaving hasCompleted false so that a retry can run
 * again.
 */
package app.splash

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import state.UpdateCheckFailure
import state.UpdateCheckSuccess
import state.checkForUpdate

/**
 * 检查更新协程 - 异步检查应用更新，至少显示0.5秒加载页面
 */
class UpdateCheckCoroutine(
    private val hasCompleted: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val onComplete: () -> Unit
) {
    suspend fun run() {
        // Returns at once after a success, so a rerun of the effect never repeats the check or
        // onComplete.
        if (hasCompleted.value) return
        isLoading.value = true
        errorMessage.value = null

        // Uses elapsedRealtime, a monotonic clock, so changes to the wall clock cannot skew the
        // minimum-duration calculation.
        val startTime = SystemClock.elapsedRealtime()
        val result = withContext(Dispatchers.IO) {
            checkForUpdate()
        }

        when (result) {
            is UpdateCheckSuccess -> {
                val minElapsedMs = 500L
                val elapsed = SystemClock.elapsedRealtime() - startTime
                // For example, a check taking 120 ms gives a wait of 380 ms. A check taking 700 ms
                // gives -200, which is raised to 0, so there is no delay.
                val waitMs = (minElapsedMs - elapsed).coerceAtLeast(0L)
                if (waitMs > 0L) delay(waitMs)

                // Checked again after the suspension, so onComplete still fires no more than once.
                if (!hasCompleted.value) {
                    hasCompleted.value = true
                    onComplete()
                }
            }

            is UpdateCheckFailure -> {
                // Failures skip the 500 ms padding and show the error immediately.
                isLoading.value = false
                errorMessage.value = result.message
            }
        }
    }
}
