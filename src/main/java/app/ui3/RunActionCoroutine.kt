/*
 * A suspend function object that ignores its scope argument and requests focus on its
 * `FocusRequester`.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusRequester

class RunActionCoroutine(val action: FocusRequester) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        action.requestFocus()
    }
}
