/*
 * Reads the current text from the shared text-field state when invoked, awaits the suspending
 * predicate on it, and calls onTrue only when the predicate returns true.
 */
package app.ui7

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

class AwaitAndInvokeLambda(
    private val predicate: suspend (String) -> Boolean,
    private val onTrue: () -> Unit,
    private val stateHolder: MutableState<TextFieldValue>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val text = stateHolder.value.annotatedString.text
        if (predicate(text)) {
            onTrue()
        }
    }
}
