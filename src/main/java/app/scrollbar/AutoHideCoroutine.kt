/*
 * Suspend block that either marks the scrollbar visible, or, when not visible but the state still
 * says visible, clears focus and runs the optional completion callback.
 */
package app.scrollbar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusManager

 internal class AutoHideCoroutine(
    private val isVisible: Boolean,
    private val focusManager: FocusManager,
    private val onComplete: (() -> Unit)?,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isVisible) {
            visibleState.value = true
            return
        }

        // visibleState is not reset here, so repeated runs with isVisible false repeat the clear
        // and the callback.
        if (visibleState.value) {
            focusManager.clearFocus()
            onComplete?.invoke()
        }
    }
}
