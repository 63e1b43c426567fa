/*
 * Shows the feed's pending error in a snackbar and then clears it. The read goes through the
 * Compose State holder, while the clearing write goes to the screen model's state flow.
 */
package community2

import androidx.compose.runtime.State
import app.community2.CommunityThreadFeedState
import app.community2.ThreadDetailModel
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.update

// Class Name: ClearPendingRequestAction
class ClearPendingRequestAction(
    private val snackbarHostState: SnackbarHostState,
    private val screenModel: ThreadDetailModel,
    private val stateHolder: State<CommunityThreadFeedState>,
) {
    suspend fun invoke() {
        val latest: String? = stateHolder.value.error
        // The error is shown only once threads are loaded. With an empty list, the error stays in
        // state untouched.
        if (latest != null && stateHolder.value.threads.isNotEmpty()) {
            // This call suspends until the snackbar is dismissed, so the error is cleared only
            // afterwards.
            snackbarHostState.showSnackbar(latest)
            // The error has been handled, so drop it from the state
            screenModel.stateFlow.update(fun(state: CommunityThreadFeedState): CommunityThreadFeedState = state.copy(error = null))
        }
    }
}
