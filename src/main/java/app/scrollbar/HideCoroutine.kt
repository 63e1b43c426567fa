package app.scrollbar

import androidx.compose.runtime.MutableState as e1_2
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusRequester as p_2

internal class HideCoroutine(
    private val animator: p_2,
    private val hideState: e1_2<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The animator runs only once per raised flag, because the flag is cleared straight after.
        if (hideState.value) {
            animator.requestFocus()
            hideState.value = false
        }
    }
}
