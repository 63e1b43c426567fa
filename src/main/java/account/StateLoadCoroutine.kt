/*
 * Shows the pending error message from the cancellation state in a snackbar, then clears it
 * through the screen model.
 */
package account

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

class StateLoadCoroutine(
    private val stateHolder: State<AccountCancellationState>,
    private val snackbarHostState: SnackbarHostState,
    private val screenModel: AccountCancellationScreenModel
) {

    suspend fun run() {
        // A null errorMessage returns early, so nothing is shown or cleared.
        val capturedId = stateHolder.value.errorMessage ?: return
        snackbarHostState.showSnackbar(capturedId)
        screenModel.updateState { it.copy(errorMessage = null) }
    }
}
