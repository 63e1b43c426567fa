/*
 * Turns a fixed integer action code into a no-argument callback on the screen model.
 */
package app.cover

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

internal class MangaActionFunction(
    private val screenModel: MangaScreenModel2,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                screenModel.handlePrimaryAction()
            }
            1 -> {
                // Passes null for both arguments of setSelection.
                screenModel.setSelection(null, null)
            }
            2 -> {
                screenModel.handleSecondaryAction()
            }
            else -> {
                // Every other code, including negative ones, triggers a refresh. It runs in a new
                // coroutine, so invoke returns at once.
                screenModel.screenModelScope.launch {
                    screenModel.refreshManga()
                }
            }
        }
    }
}
