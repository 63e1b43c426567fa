/*
 * Sends a featured-flag request for one thread, with the flag set to refresh, through the model's
 * repository. On success it reloads replies. On failure it reports the error in a separate
 * coroutine and stores a readable message in state.
 */
package app.community2

import app.dto.CommunityToggleFlagRequest
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notify.FileUtils

class DetailsLoadAction(
    private val model: ThreadDetailModel,
    private val query: String,
    private val refresh: Boolean,
) {
    suspend fun run() {
        runCatching {
            model.repository.setThreadFeatured(query, CommunityToggleFlagRequest(refresh))
        }.onSuccess {
            model.reloadReplies()
        }.onFailure { error ->
            model.screenModelScope.launch {
                FileUtils.reportError(error = error, settings = model.draftSource)
            }
            model.mutableState.update { state ->
                state.copy(
                    error = ErrorMessages.toErrorMessage(error),
                )
            }
        }
    }
}
