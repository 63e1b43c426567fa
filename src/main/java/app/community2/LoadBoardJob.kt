/*
 * Fetches the model's thread through its repository into state; on failure it starts
 * ItemErrorLambda in a separate coroutine and stores the mapped error message with loading
 * cleared.
 */
package app.community2

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun LoadBoardJob(model: ThreadScreenModel) {
    runCatching {
        model.repository.getThread(model.threadId)
    }.onSuccess { thread ->
        model.mutableState.update { it.copy(thread = thread) }
    }.onFailure { error ->
        model.screenModelScope.launch { ItemErrorLambda(error, model)() }
        model.mutableState.update { it.copy(loading = false, error = ErrorMessages.toErrorMessage(error)) }
    }
}
