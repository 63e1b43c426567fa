package app.content

import androidx.compose.ui.focus.FocusRequester
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

// Requests focus shortly after the content has been shown
suspend fun DelayedCallback(scrollAnimator: FocusRequester) {
    // Waits 100 ms before requesting focus; requestFocus throws if the requester is not yet
    // attached to a composed node, which can happen if it is called immediately.
    delay(0.1.seconds)
    scrollAnimator.requestFocus()
}
