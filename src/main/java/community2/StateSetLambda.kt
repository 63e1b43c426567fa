/*
 * Writes each string it receives into the shared MutableState, so Compose readers of that state
 * see the new text. Both selector branches make the same assignment.
 */
package community2

import androidx.compose.runtime.MutableState

internal class StateSetLambda(
    private val state: MutableState<String>,
    private val selector: Int,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        return when (selector) {
            0 ->
                state.value = p1
            else ->
                state.value = p1
        }
    }
}
