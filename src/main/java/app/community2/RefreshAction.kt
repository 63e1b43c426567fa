/*
 * Deletes the model's thread through its repository, with isDeleting set in state for the duration
 * of the call. Success sets threadRemoved. Failure is reported in a separate coroutine and also
 * stored as an error message.
 */
package app.community2

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notify.FileUtils

class RefreshAction(
    private val model: ThreadScreenModel,
) {
    suspend fun run() {
        model.mutableState.update { state ->
            state.copy(
                isDeleting = true,
            )
        }
        // runCatching already catches deleteThread failures, so this finally mainly covers
        // exceptions thrown inside onSuccess or onFailure, and it always clears isDeleting.
        try {
            runCatching {
                model.repository.deleteThread(model.threadId)
            }.onSuccess {
                model.mutableState.update { state ->
                    state.copy(
                        threadRemoved = true,
                    )
                }
            }.onFailure { error ->
                model.screenModelScope.launch {
                    FileUtils.reportError(error = error, settings = model.settings)
                }
                model.mutableState.update { state ->
                    state.copy(
                        error = ErrorMessages.toErrorMessage(error),
                    )
                }
            }
        } finally {
            model.mutableState.update { state ->
                state.copy(isDeleting = false)
            }
        }
    }
}
