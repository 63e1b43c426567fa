package community2

import app.community2.CommunityThreadDetailState
import app.community2.ThreadScreenModel
import app.lambdas.SnackbarHostState
import i1.MutableState

class ResetStateTask(
    private val repository: SnackbarHostState,
    private val stateOwner: ThreadScreenModel,
    private val stateFlow: MutableState<Any?>,
) {
    suspend fun run() {
        // Without a pending message nothing is shown and the state is not modified.
        val snackbarMessage = (stateFlow.value as CommunityThreadDetailState).snackbarMessage ?: return
        repository.showSnackbar(snackbarMessage)
        // Retries until the compare-and-set succeeds, so concurrent updates to other fields are
        // not overwritten.
        while (true) {
            val current = stateOwner.mutableState.value as CommunityThreadDetailState
            val next = current.copy(
                snackbarMessage = null,
            )
            if (stateOwner.mutableState.compareAndSet(current, next)) {
                return
            }
        }
    }
}
