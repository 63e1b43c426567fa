/*
 * Deletes a thread through the model's repository while isDeleting is set. On success it reloads
 * the replies, clears the error and shows a snackbar message; on failure it puts the error's
 * message into the state.
 */
package app.community2

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CommunityThreadDeleteAction(
    private val viewModel: ThreadDetailModel,
    private val threadId: String,
) {

    suspend fun run() {
        // isDeleting is set before the call and reset in finally, so it clears even if the reload
        // or the update throws.
        viewModel.updateState { it.copy(isDeleting = true) }
        try {
            // runCatching routes a repository exception into the failure branch instead of letting
            // it propagate.
            runCatching { viewModel.repository.deleteThread(threadId) }
                .fold(
                    onSuccess = {
                        viewModel.reloadReplies()
                        viewModel.updateState { it.copy(error = null, snackbarMessage = "帖子已删除") }
                    },
                    onFailure = { e ->
                        viewModel.screenModelScope.launch {
                            ReportErrorJob(e, viewModel)
                        }
                        viewModel.updateState { it.copy(error = e.toErrorMessage()) }
                    }
                )
        } finally {
            viewModel.updateState { it.copy(isDeleting = false) }
        }
    }

}
