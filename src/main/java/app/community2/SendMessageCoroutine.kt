/*
 * Saves a board's edited fields and post template while marking the state as submitting. The board
 * update and the template write or removal share one runCatching, so a failed update or template
 * write becomes the error, while a failed removal is swallowed. On success submitting is cleared
 * and onSent runs; on failure the error is reported and its message shown.
 */
package app.community2

import app.dto.CommunityPostTemplateDto
import app.dto.CommunityUpdateBoardRequest
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

suspend fun BoardModel.sendMessageCoroutine(
    name: String,
    description: String,
    draftState: CommunityEditBoardState,
    reply: CommunityPostTemplateDto?,
    onSent: () -> Unit,
) {
        updateState {
            copy(
                submitting = true,
                error = null,
            )
        }
        val error =
            repository
                .runCatching {
                    // A blank icon URL such as "  " is sent as null, and a sort that isn't an
                    // integer, such as "1a", is also sent as null.
                    updateBoard(
                        boardId = boardId,
                        body =
                            CommunityUpdateBoardRequest(
                                name = name,
                                description = description,
                                iconUrl = draftState.iconUrl.trim().takeIf(String::isNotEmpty),
                                sort = draftState.sort.toIntOrNull(),
                                enabled = draftState.enabled,
                                allowLinkedManga = draftState.allowLinkedManga,
                                postTemplate = reply,
                            ),
                    )
                    if (reply != null) {
                        updateBoardTemplate(boardId, reply)
                    } else {
                        // A failed template removal does not fail the whole update
                        runCatching { deleteBoardTemplate(boardId) }
                    }
                }.exceptionOrNull()
        if (error == null) {
            updateState { copy(submitting = false) }
            onSent()
        } else {
            // The report runs in its own coroutine, so the state update below doesn't wait for it.
            screenModelScope.launch { app.community2.ReportPageErrorAction(error, this@sendMessageCoroutine).run() }
            updateState {
                copy(
                    submitting = false,
                    error = error.toErrorMessage(),
                )
            }
        }
}
