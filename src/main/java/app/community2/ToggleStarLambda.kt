/*
 * Toggles the like on the thread held by ThreadScreenModel. It chooses like or unlike from the
 * current likedByMe, then stores the flag and count from the result. Failures are reported in the
 * background and turned into an error message.
 */
package app.community2

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ToggleStarLambda(
    private val store: ThreadScreenModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Nothing happens until the thread has loaded.
        val t = store.state.value.thread ?: return
        val wasStarred = t.likedByMe == true
        runCatching {
            // The request uses store.threadId, not the id of the loaded thread.
            if (wasStarred) store.repository.unlikeThread(store.threadId)
            else store.repository.likeThread(store.threadId)
        }.onSuccess { result ->
            store.mutableState.update { s ->
                s.thread?.let { th ->
                    val activeNow = result.active ?: !wasStarred
                    // The count comes from the response when present; otherwise it moves by one,
                    // never below zero, so 4 likes plus a new like gives 5.
                    val prev = th.likeCount ?: 0
                    val nextCount = result.count
                        ?: (prev + (if (activeNow) 1 else -1)).coerceAtLeast(0)
                    // This copy applies only while the thread is still present; if it became null
                    // during the request, the state is kept unchanged.
                    s.copy(
                        thread = th.copy(
                            likedByMe = activeNow,
                            likeCount = nextCount,
                        ),
                    )
                } ?: s
            }
        }.onFailure { e ->
            store.screenModelScope.launch { ReportErrorLambda22(e, store).invoke() }
            // The message is set, while likedByMe and likeCount keep their earlier values.
            store.mutableState.update { s -> s.copy(error = e.toErrorMessage()) }
        }
    }
}
