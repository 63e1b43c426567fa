/*
 * A suspending function object. If the state holds a pending message, it shows that message as a
 * snackbar and then clears it in the screen model's mutable state.
 */
package app.invite

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class SubmitInviteCodeAction(
    private val state: State<InviteCodeState>,
    private val snackbarHostState: SnackbarHostState,
    private val screenModel: InviteCodeScreenModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val message = state.value.message
        if (message != null) {
            // showSnackbar suspends until the snackbar is dismissed, so the message is cleared
            // only afterwards. If the coroutine is cancelled first, the clear is skipped.
            snackbarHostState.showSnackbar(message)
            // Clear the message once it has been shown
            val mutableState = screenModel.mutableState
            mutableState.value = mutableState.value.copy(message = null)
        }
    }
}
