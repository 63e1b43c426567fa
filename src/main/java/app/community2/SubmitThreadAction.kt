package app.community2

import app.dto.RecentThreadSummaries
import app.dto.ThreadCreateRequest
import community2.CatalogueListBuilder
import kotlinx.coroutines.flow.update

internal suspend fun SubmitThreadAction(
    model: SourceFilterData,
    state: CommunityNewThreadState,
    title: String,
    body: String,
    extras: Map<String, String>,
    onDone: CatalogueListBuilder,
) {
    // Clears any earlier error and sets done while the request runs. Every outcome below sets done
    // back to false.
    model.mutableState.update { it.copy(error = null, done = true) }
    // Linked mangas are sent only when the board allows them; otherwise an empty list is sent.
    val linked = if (state.allowLinkedManga) {
        RecentThreadSummaries.takeDistinctSummaries(state.linkedMangas)
    } else {
        emptyList()
    }
    runCatching {
        model.repository.createThread(
            model.boardId,
            ThreadCreateRequest(title = title, body = body, linkedMangas = linked, extras = extras),
        )
    }.onSuccess { created ->
        val newId = created.idValue?.takeIf { it.isNotBlank() }
        if (newId != null) {
            model.mutableState.update { it.copy(done = false) }
            onDone(newId)
        } else {
            model.mutableState.update { it.copy(done = false, error = "服务器未返回帖子 ID，请稍后重试") }
        }
    }.onFailure { error ->
        model.mutableState.update { it.copy(error = ErrorMessages.toErrorMessage(error), done = false) }
    }
}
