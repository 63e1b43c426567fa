package community2

import androidx.compose.runtime.State
import app.community2.CommunityThreadFeedState
import app.community2.ThreadDetailModel
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.update

// Class Name: ClearPendingUrlAction
class ClearPendingUrlAction(
    private val snackbarHostState: SnackbarHostState,
    private val screenModel: ThreadDetailModel,
    private val stateHolder: State<CommunityThreadFeedState>,
) {
    /**
     * Reads the message from the Compose state holder but clears it in the screen model's flow, so
     * both must track the same state for the clear to stick.
     */
    suspend fun invoke() {
        val latest: String? = stateHolder.value.snackbarMessage
        // With no pending message there is nothing to clear and no snackbar is shown.
        if (latest != null) {
            snackbarHostState.showSnackbar(latest)
            // The message has been handled, so drop it from the state
            screenModel.stateFlow.update(fun(state: CommunityThreadFeedState): CommunityThreadFeedState = state.copy(snackbarMessage = null))
        }
    }
}
