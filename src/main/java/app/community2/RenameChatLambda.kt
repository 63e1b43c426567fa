/*
 * Renames a chat through the API with the new title. On success it reloads the thread detail; on
 * failure it reports the error in a separate coroutine and stores the error text.
 */
package app.community2

import app.dto.CommunityUpdateContentStatusRequest
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RenameChatLambda(
    private val viewModel: ThreadDetailModel,
    private val chatId: String,
    private val title: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            viewModel.api.renameChat(chatId, CommunityUpdateContentStatusRequest(title = title))
        }.onSuccess {
            viewModel.reload()
        }.onFailure { t ->
            viewModel.screenModelScope.launch { ReportErrorLambda(t, viewModel)(this) }
            // Only error changes here; the rest of the state stays as it was.
            viewModel.mutableState.update { it.copy(error = t.toErrorMessage()) }
        }
    }
}
