/*
 * Adapts one Compose state holder to a single-argument callback: each call casts the value to the
 * type its kind expects, then either writes it straight into the state or hands state and value to
 * an update function. A value whose type does not match the kind throws ClassCastException.
 */
package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import announcement.onAnnouncementInput
import app.home.HomeEvent
import app.home.onHomeEvent
import app.items.ItemList
import app.items.toItemList
import injection.ListItem

// Shared callback for several inputs; kind selects which state update runs.
class StateUpdateLambda(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> onUsernameChange(state, value as String)
            1 -> onEmailChange(state, value as String)
            2 -> onPhoneChange(state, value as String)
            3 -> {
                state.value = value as String
                Unit
            }
            4 -> onHomeEvent(state, value as HomeEvent)
            5 -> onAnnouncementInput(state, value as String)
            6 -> {
                state.value = value as Boolean
                Unit
            }
            7 -> {
                state.value = value as TextFieldValue
                Unit
            }
            8 -> {
                state.value = value as String
                Unit
            }
            9 -> {
                val item = value as ListItem
                // indexOf compares by equality, so an item that is not in the list leaves the
                // state untouched, and only the first equal entry is replaced.
                val index = (state.value as ItemList).indexOf(item)
                if (index != -1) {
                    val list = (state.value as ItemList).toMutableList()
                    list[index] = item.toggled()
                    state.value = list.toList().toItemList()
                }
                Unit
            }
            else -> {
                state.value = value as String
                Unit
            }
        }
    }
}
