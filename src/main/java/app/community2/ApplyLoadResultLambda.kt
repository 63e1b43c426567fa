/*
 * Toggles the current user's favorite on the loaded thread: it picks unfavorite or favorite from
 * the present flag, then writes the new flag and count back into state. On failure it reports the
 * error in a separate coroutine and stores a readable message. It returns at once when no thread
 * is loaded.
 */
package app.community2

import app.notify.FileUtils
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ApplyLoadResultLambda(private val model: ThreadScreenModel) {
    suspend fun invoke() {
        val current = model.state.value.thread ?: return
        // A null flag counts as not favorited, so that case sends a favorite request.
        val shouldUndo = current.favoritedByMe == true
        runCatching {
            if (shouldUndo) model.repository.unfavoriteThread(model.threadId) else model.repository.favoriteThread(model.threadId)
        }.onSuccess { result ->
            val next = result.active ?: !shouldUndo
            // The server's active flag and count win; otherwise the flag flips and the old count
            // moves by one and never goes below zero, so unfavoriting from a null or 0 count gives
            // 0.
            model.mutableState.update { state ->
                state.thread?.let { thread ->
                    state.copy(
                        thread = thread.copy(
                            favoritedByMe = next,
                            favoriteCount = result.count
                                ?: ((thread.favoriteCount ?: 0) + if (next) 1 else -1).coerceAtLeast(0),
                        ),
                    )
                } ?: state
            }
        }.onFailure { throwable ->
            model.screenModelScope.launch { FileUtils.reportError(throwable, model.settings) }
            model.mutableState.update { state -> state.copy(error = ErrorMessages.toErrorMessage(throwable)) }
        }
    }
}
