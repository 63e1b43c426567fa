package app.community2

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchLoadAction(
    private val model: BoardModel,
) {
    suspend fun run() {
        // Clearing error here drops any message left from an earlier attempt.
        model.mutableState.update { state ->
            state.copy(initialLoading = true, error = null)
        }
        // In the state, a missing sort shows as "0" and missing enabled or linked-manga flags
        // count as true. An existing template with no fields gets one empty item, so the editor
        // always has a row.
        runCatching {
            val response = model.repository.getBoard(model.boardId)
            // A failed template fetch is swallowed, so the board still loads and falls back to the
            // template carried in the board response.
            val template = runCatching {
                model.repository.getBoardTemplate(model.boardId)
            }.getOrNull()
            // A fetched template overrides both the linked manga flag and the post template from
            // the board response.
            response.copy(
                allowLinkedManga = template?.allowLinkedManga ?: response.allowLinkedMangaValue,
                postTemplate = template ?: response.postTemplateValue,
            )
        }.onSuccess { response ->
            model.mutableState.update { state ->
                state.copy(
                    initialLoading = false,
                    name = response.nameValue.orEmpty(),
                    description = response.descriptionValue.orEmpty(),
                    iconUrl = response.iconUrlValue.orEmpty(),
                    sort = (response.sortValue ?: 0).toString(),
                    enabled = response.enabledValue != false,
                    allowLinkedManga = response.allowLinkedMangaValue != false,
                    templateEnabled = response.postTemplateValue != null,
                    templateName = response.postTemplateValue?.name.orEmpty(),
                    templateFields = response.postTemplateValue?.fields?.takeIf { it.isNotEmpty() }
                        ?: response.postTemplateValue?.let { listOf(BoardModel.newEmptyItem()) }.orEmpty(),
                )
            }
        }.onFailure { error ->
            model.screenModelScope.launch {
                // Launched apart so initialLoading is cleared without waiting on the report.
                SearchErrorNotifier(error, model).run()
            }
            model.mutableState.update { state ->
                state.copy(
                    initialLoading = false,
                    error = ErrorMessages.toErrorMessage(error),
                )
            }
        }
    }
}
