/*
 * Requests focus on the given FocusRequester each time it is invoked.
 */
package app.navigation2

import androidx.compose.ui.focus.FocusRequester

class ScrollAnimatorTask(
    private val animator: FocusRequester,
) {
    suspend operator fun invoke() {
        animator.requestFocus()
    }
}
