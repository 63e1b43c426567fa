/*
 * Toggles the favorite flag of one thread in ThreadDetailModel's list. It reads the current flag,
 * calls unfavorite or favorite on the repository to match, and on success rewrites only the
 * matching thread's flag and count. On failure it reports the error in the background and sets a
 * message.
 */
package app.community2

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ListItemUpdateLambda(
    private val store: ThreadDetailModel,
    private val itemId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // An id that is not in the list makes this a no-op, and no request is sent.
        val target = store.state.value.threads.firstOrNull { it.id == itemId } ?: return
        // A null favoritedByMe counts as not saved, so the toggle favorites the thread.
        val wasSaved = target.favoritedByMe == true
        runCatching {
            if (wasSaved) store.repository.unfavoriteThread(itemId)
            else store.repository.favoriteThread(itemId)
        }.onSuccess { result ->
            store.mutableState.update { s ->
                s.copy(
                    threads = s.threads.map { t ->
                        if (t.id != itemId) return@map t
                        // Values from the response win. Without them, the flag flips and the count
                        // moves by one but never below zero: a saved thread with prev 0 and a null
                        // count ends at 0.
                        val nextSaved = result.active ?: !wasSaved
                        val prev = t.favoriteCount ?: 0
                        val nextCount = result.count
                            ?: (prev + (if (nextSaved) 1 else -1)).coerceAtLeast(0)
                        t.copy(favoritedByMe = nextSaved, favoriteCount = nextCount)
                    },
                )
            }
        }.onFailure { e ->
            store.screenModelScope.launch { BoardErrorLambda(e, store).invoke() }
            store.mutableState.update { s -> s.copy(error = e.toErrorMessage()) }
        }
    }
}
