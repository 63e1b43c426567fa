/*
 * Posts the checked thread to the model's board and writes the outcome into the model's state;
 * onDone runs only when a non-blank id comes back.
 */
package app.community2

import app.dto.takeDistinctSummaries
import app.dto.ThreadCreateRequest
import kotlinx.coroutines.flow.update

internal suspend fun SubmitThreadAction(
    model: SourceFilterData,
    state: CommunityNewThreadState,
    title: String,
    body: String,
    extras: Map<String, String>,
    onDone: (String) -> Unit,
) {
    // Clears any earlier error and sets submitting while the request runs. Every outcome below sets
    // submitting back to false.
    model.updateState { it.copy(error = null, submitting = true) }
    // Picked manga are sent only if the board allows linking; otherwise an empty list goes out.
    val linked = if (state.allowLinkedManga) {
        state.linkedMangas.takeDistinctSummaries()
    } else {
        emptyList()
    }
    runCatching {
        model.repository.createThread(
            model.boardId,
            ThreadCreateRequest(title = title, body = body, linkedMangas = linked, extras = extras),
        )
    }.onSuccess { created ->
        val newId = created.id?.takeIf { it.isNotBlank() }
        // A null or blank id counts as a failure: the form keeps its input, shows an error and
        // onDone is not called.
        if (newId != null) {
            model.updateState { it.copy(submitting = false) }
            onDone(newId)
        } else {
            model.updateState { it.copy(submitting = false, error = "服务器未返回帖子 ID，请稍后重试") }
        }
    }.onFailure { error ->
        model.updateState { it.copy(error = ErrorMessages.toErrorMessage(error), submitting = false) }
    }
}
