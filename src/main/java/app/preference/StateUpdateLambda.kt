/*
 * Forwards one callback value to one of four host types by index, each inside a coroutine launched
 * in scope. Index 0, index 2 and the remaining case call onChange and write host.state only when
 * it returns true, while index 1 just passes an Int to the host's onChange function.
 */
package app.preference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateUpdateLambda(
    val scope: CoroutineScope,
    val host: PreferenceEntry,
    val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // value is cast before launch, so a wrong type throws in invoke itself, whereas
                // the host cast happens inside the coroutine.
                val enabled = value as Boolean
                scope.launch {
                    val current = (host as AccountUiState).onChange(enabled)
                    if (current as Boolean) {
                        host.state.set(enabled)
                    }
                }
            }
            1 -> {
                val delta = value as Int
                scope.launch {
                    val interact = (host as AccountActionLambda).onChange
                    interact(delta)
                }
            }
            2 -> {
                scope.launch {
                    val applyPage = host as NodeSetter
                    // A null value fails at value!! inside the coroutine, not in invoke.
                    if (applyPage.onChange(value!!) as Boolean) {
                        applyPage.state.set(value)
                    }
                }
            }
            else -> {
                val newSet = value as Set<*>
                scope.launch {
                    val updateSet = host as SupervisorLambda
                    if (updateSet.onChange(newSet) as Boolean) {
                        // Stores a new mutable copy of the set, not the caller's instance.
                        updateSet.state.set(newSet.toMutableSet())
                    }
                }
            }
        }
    }
}
