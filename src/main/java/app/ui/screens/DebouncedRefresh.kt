package app.ui.screens

import androidx.compose.ui.focus.FocusRequester
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * Requests focus on [target] after a short delay.
 */
internal class DebouncedRefresh(
    private val target: FocusRequester,
) {
    /**
     * Waits 100 ms, then requests focus. Cancelling the coroutine during the delay skips the
     * request.
     */
    suspend operator fun invoke() {
        delay(0.1.toDuration(DurationUnit.SECONDS))
        target.requestFocus()
    }
}
