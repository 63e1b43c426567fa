/*
 * Sets sendingReply before the request and clears any earlier error, and every outcome sets
 * sendingReply back to false. The request is built from the draft text, the reply target in the
 * passed state snapshot, and the linked mangas. The returned reply is merged into the current
 * state rather than into that snapshot.
 */
package app.community2

import app.dto.LinkedMangaDto
import app.dto.CommunityCreateReplyRequest
import cafe.adriel.voyager.core.model.screenModelScope
import community2.EntryPairSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Posts a reply to the thread. A top-level reply is appended to the list. A nested reply
 * raises its parent's reply count and is added to the parent's preview, which keeps at most
 * three entries. On success the reply input is cleared and [onComplete] is invoked.
 */
class SendMessageLambda(
    private val viewModel: ThreadScreenModel,
    private val query: String,
    private val config: CommunityThreadDetailState,
    private val history: List<LinkedMangaDto>,
    private val onComplete: EntryPairSupplier,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.update { it.copy(sendingReply = true, error = null) }

        runCatching {
            viewModel.repository.createThreadReply(
                threadId = viewModel.threadId,
                body = CommunityCreateReplyRequest(query, config.replyTargetId, null, history),
            )
        }.onSuccess { reply ->
            viewModel.mutableState.update { state ->
                val replies = if (reply.parentReplyId == null) {
                    // A reply with a null parentReplyId is appended at the end of the top-level
                    // list.
                    state.replies + reply
                } else {
                    // If no loaded reply has the parent's id, the list stays unchanged and the new
                    // reply is not shown.
                    state.replies.map { existing ->
                        if (existing.id == reply.parentReplyId) {
                            // For example, a parent with a null replyCount and previews [a, b, c]
                            // becomes count 1 with previews still [a, b, c]. take(3) keeps the
                            // first three, so the new reply is dropped from the preview once it is
                            // full.
                            existing.copy(
                                replyCount = (existing.replyCount ?: 0) + 1,
                                previewReplies = (existing.previewReplies ?: emptyList()).plus(reply).take(3),
                            )
                        } else {
                            existing
                        }
                    }
                }
                // The draft, target and linked mangas are reset only after a successful send.
                state.copy(
                    replies = replies,
                    replyDraft = "",
                    replyTargetId = null,
                    replyTargetName = null,
                    replyLinkedMangas = emptyList(),
                    sendingReply = false,
                )
            }
            // Called after the state update, so it sees the cleared draft.
            onComplete.invoke()
        }.onFailure { t ->
            viewModel.screenModelScope.launch {
                ReportThreadErrorLambda(t, viewModel).invoke()
            }
            // The draft is kept on failure, so the same text can be sent again.
            viewModel.mutableState.update { it.copy(sendingReply = false, error = t.toErrorMessage()) }
        }
    }
}
