package community2

import androidx.compose.runtime.MutableState
import app.community2.CommunityThreadFeedState
import app.community2.ThreadDetailModel
import app.lambdas.AppTheme
import kotlinx.coroutines.flow.update

// Class Name: ClearPendingRequestAction
class ClearPendingRequestAction(
    private val repository: AppTheme,
    private val screenModel: ThreadDetailModel,
    private val stateHolder: MutableState<CommunityThreadFeedState>,
) {
    /**
     * Acts only on a pending error when threads are already loaded; an error shown on an empty
     * feed is kept.
     */
    suspend fun invoke() {
        // The error is read from the Compose holder while the reset goes through the screen
        // model's flow.
        val latest: String? = stateHolder.value.error
        if (latest != null && stateHolder.value.threads.isNotEmpty()) {
            repository.clearPending(latest = latest)
            // The error has been handled, so drop it from the state
            screenModel.mutableState.update(fun(state: CommunityThreadFeedState): CommunityThreadFeedState = state.copy(error = null))
        }
    }
}
