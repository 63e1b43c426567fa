package app.scrollbar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusRequester

internal class HideCoroutine(
    private val focusRequester: FocusRequester,
    private val hideState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The focus request runs only once per raised flag, because the flag is cleared straight after.
        if (hideState.value) {
            focusRequester.requestFocus()
            hideState.value = false
        }
    }
}
