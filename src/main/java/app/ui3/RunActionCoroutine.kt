package app.ui3

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusRequester as p_2

/**
 * Wraps the action as a suspend function so it can be launched in a coroutine; the scope parameter
 * is never used.
 */
class RunActionCoroutine(val action: p_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        action.requestFocus()
    }
}
