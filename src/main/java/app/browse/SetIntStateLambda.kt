/*
 * Callable that writes a given Int into the wrapped Compose state.
 */
package app.browse

import androidx.compose.runtime.MutableState

private class SetIntStateLambda(
    private val state: MutableState<Int>,
) {
    operator fun invoke(value: Int) {
        state.value = value
    }
}
