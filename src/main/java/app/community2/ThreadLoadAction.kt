/*
 * Fetches the thread by threadId and clears loading either way. Success stores the thread, and
 * failure stores an error message and launches ShowErrorLambda.
 */
package app.community2

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun ThreadLoadAction(model: ThreadScreenModel) {
    val t = runCatching { model.repository.getThread(model.threadId) }
    t.onSuccess { thread -> model.mutableState.update { it.copy(loading = false, thread = thread) } }
    // The error lambda runs in its own coroutine, so the state update below does not wait for it.
    t.onFailure { throwable ->
        model.screenModelScope.launch { ShowErrorLambda(throwable, model)() }
        model.mutableState.update { it.copy(loading = false, error = ErrorMessages.toErrorMessage(throwable)) }
    }
}
