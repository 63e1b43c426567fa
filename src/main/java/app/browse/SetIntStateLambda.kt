package app.browse

import androidx.compose.runtime.MutableState as MutableValueState

private class SetIntStateLambda(
    private val state: MutableValueState<Int>,
) {
    /**
     * Writes the value straight into the state without any check.
     */
    operator fun invoke(value: Int) {
        state.value = value
    }
}
