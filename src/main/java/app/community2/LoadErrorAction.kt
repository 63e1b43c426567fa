/*
 * Sets the model's thread status to the given value through the repository. On success the model
 * starts observing again; on failure the error is published and shown in the state.
 */
package app.community2

import app.dto.CommunityUpdateContentStatusRequest
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class LoadErrorAction(
    private val model: ThreadScreenModel,
    private val value: String,
) {
    suspend operator fun invoke() {
        runCatching {
            model.repository.setThreadStatus(
                threadId = model.threadId,
                body = CommunityUpdateContentStatusRequest(status = value),
            )
        }.onSuccess {
            model.startObserving()
        }.onFailure { error ->
            model.screenModelScope.launch {
                // This runs in its own coroutine, so the state update below does not wait for it.
                CommunityErrorPublishAction(error, model).invoke()
            }
            // Clearing loading here lets the error message replace the spinner.
            model.mutableState.update { it.copy(loading = false, error = error.toErrorMessage()) }
        }
    }
}
