/*
 * Toggles the like on one reply: it unlikes when likedByMe is true and likes otherwise, then
 * patches that reply in state. If the reply is not in the current list, it returns without calling
 * the repository. A failure is reported in a separate coroutine and stored as replyError.
 */
package app.community2

import cafe.adriel.voyager.core.model.screenModelScope
import app.comparison.ComparatorAdapter
import app.flow.SortComparator
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class UpdateReplyStateLambda(private val model: ThreadScreenModel, private val replyId: String) :
    suspend () -> Unit {
    override suspend fun invoke() {
        val reply = model.state.value.replies.find { it.id == replyId } ?: return
        // A null likedByMe counts as not liked, so that case sends a like.
        val active = reply.likedByMe == true
        val result = runCatching {
            if (active) {
                model.repository.unlikeReply(replyId)
            } else {
                model.repository.likeReply(replyId)
            }
        }.onSuccess { liked ->
            model.mutableState.update { state ->
                val updated = state.replies.map { item ->
                    if (item.id == replyId) {
                        // Returned values take priority. If count or active is null, the old count
                        // is kept and the prior liked state is flipped.
                        item.copy(
                            likeCount = liked.count ?: item.likeCount,
                            likedByMe = liked.active ?: !active,
                        )
                    } else {
                        item
                    }
                }
                // the "hot" order depends on like counts, so it is re-applied after an update
                val replies = if (state.replySort == "hot") {
                    updated.sortedWith(ComparatorAdapter(ComparatorAdapter(SortComparator(18), 2), 3))
                } else {
                    // Other sort modes keep the current order, so the patched reply stays where it
                    // was.
                    updated
                }
                state.copy(replies = replies)
            }
        }
        result.exceptionOrNull()?.let { error ->
            model.screenModelScope.launch {
                SendErrorLambda(error, model)()
            }
            model.mutableState.update { it.copy(replyError = error.toErrorMessage()) }
        }
    }
}
