/*
 * Shows the snackbarMessage of the current CommunityThreadDetailState, if there is one, and then
 * clears that message in the ThreadScreenModel state. showSnackbar suspends, so the clearing runs
 * only after the snackbar has finished.
 */
package community2

import app.community2.CommunityThreadDetailState
import app.community2.ThreadScreenModel
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.community2.mutableState

class ResetStateTask(
    private val repository: SnackbarHostState,
    private val stateOwner: ThreadScreenModel,
    private val stateFlow: MutableState<Any?>,
) {
    suspend fun run() {
        val snackbarMessage = (stateFlow.value as CommunityThreadDetailState).snackbarMessage ?: return
        repository.showSnackbar(snackbarMessage)
        // Compare-and-set retry: if another update lands between the read and the write, the loop
        // reads the state again, so other changes survive and only snackbarMessage is set to null.
        while (true) {
            val current = stateOwner.mutableState.value
            val next = current.copy(
                snackbarMessage = null,
            )
            if (stateOwner.mutableState.compareAndSet(current, next)) {
                return
            }
        }
    }
}
