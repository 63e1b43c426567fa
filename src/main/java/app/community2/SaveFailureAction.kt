/*
 * Sets a thread's status to the message, passing boardCode as the thread id. On success the
 * replies reload; on failure PostErrorLambda gets the error and the state shows it.
 */
package app.community2

import app.dto.CommunityUpdateContentStatusRequest
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SaveFailureAction(
    private val model: ThreadDetailModel,
    private val boardCode: String,
    private val message: String,
) {
    suspend operator fun invoke() {
        runCatching {
            model.repository.setThreadStatus(
                threadId = boardCode,
                body = CommunityUpdateContentStatusRequest(status = message),
            )
        }.onSuccess {
            model.reloadReplies()
        }.onFailure { error ->
            model.screenModelScope.launch {
                // This is launched on its own, so the state update below runs without waiting for
                // the error handling.
                PostErrorLambda(error, model)()
            }
            model.mutableState.update { it.copy(loading = false, error = error.toErrorMessage()) }
        }
    }
}
