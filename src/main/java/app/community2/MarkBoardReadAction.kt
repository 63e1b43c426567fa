package app.community2

import app.dto.CommunityReplyInboxReadRequest
import kotlinx.coroutines.flow.update

/**
 * Marks one thread's replies read on the server, then mirrors that locally only after the call
 * succeeds, so a failed request leaves the list unchanged.
 */
internal class MarkBoardReadAction(
    private val model: CommunityReplyInboxScreenModel,
    private val threadId: Long,
) {
    suspend operator fun invoke() {
        runCatching {
            model.repository.markRepliesRead(CommunityReplyInboxReadRequest(ids = listOf(threadId)))
        }.onSuccess {
            model.mutableState.update { current ->
                val updatedReplies = current.items.map { item ->
                    if (item.id == threadId) item.copy(isRead = true) else item
                }
                current.copy(
                    items = updatedReplies,
                    unreadTotal = updatedReplies.count { it.isRead != true },
                )
            }
            model.markAllRead()
        }
    }
}
