/*
 * Writes the given flag into a shared Compose boolean state for its readers.
 */
package app.di2

import androidx.compose.runtime.MutableState

class UpdatePopupStateLambda(
    private val state: MutableState<Boolean>,
) {
    operator fun invoke(show: Boolean) {
        state.value = show
    }

}
