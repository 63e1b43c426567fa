/*
 * Records each incoming value into state and updates a changed flag, either by comparing strings
 * or by watching focus transitions.
 */
package app.scrollbar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

// Kind 0 follows the boolean flag of a FocusState update, any other kind follows a string value.
internal class ValueChangeHandler(
    private val state: MutableState<Any?>,
    private val changedState: MutableState<Boolean>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when {
            kind != 0 -> {
                val newValue = p1 as String
                // changedState becomes whether the string differs: stored "a" and new "b" give
                // true, "a" again gives false.
                changedState.value = state.value as String != newValue
                state.value = newValue
            }
            else -> {
                val newScrollStatus = p1 as FocusState
                if (state.value as Boolean != newScrollStatus.isFocused) {
                    // This branch only ever clears changedState, and only when the stored flag was
                    // true and isFocused turns false.
                    if (state.value as Boolean) {
                        changedState.value = false
                    }
                    state.value = newScrollStatus.isFocused
                }
            }
        }
    }
}
