/*
 * Deletes one reply through the model's repository and holds isDeleting true while doing so.
 * Success clears the error, shows a snackbar and reloads the replies; failure reports the error in
 * a separate coroutine and stores its message.
 */
package app.community2

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class DeleteReplyLambda(
    private val model: ThreadScreenModel,
    private val replyId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.mutableState.update { it.copy(isDeleting = true) }
        try {
            val result = runCatching {
                model.repository.deleteReply(replyId)
                Unit
            }
            result.onSuccess {
                model.mutableState.update { it.copy(error = null, snackbarMessage = "回复已删除") }
                model.loadReplies()
            }
            result.exceptionOrNull()?.let { error ->
                model.screenModelScope.launch {
                    NotifyErrorLambda(error, model)()
                }
                model.mutableState.update { it.copy(error = error.toErrorMessage()) }
            }
        } finally {
            // This is in finally, so the flag is cleared even when loadReplies or a state update
            // throws.
            model.mutableState.update { it.copy(isDeleting = false) }
        }
    }
}
