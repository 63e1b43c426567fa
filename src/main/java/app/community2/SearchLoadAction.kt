/*
 * Loads a board and then, separately, its post template, and copies the result into model state as
 * form values. Loading is set and any old error is cleared first. Success and failure both clear
 * loading again, and failure also reports the error and stores a message.
 */
package app.community2

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch


class SearchLoadAction(
    private val model: BoardModel,
) {
    suspend fun run() {
        model.updateState {
            copy(loading = true, error = null)
        }
        runCatching {
            val response = model.repository.getBoard(model.boardId)
            // A template failure yields null, so the board response's own template and
            // allowLinkedManga are kept.
            val template = runCatching {
                model.repository.getBoardTemplate(model.boardId)
            }.getOrNull()
            response.copy(
                allowLinkedManga = template?.allowLinkedManga ?: response.allowLinkedManga,
                postTemplate = template ?: response.postTemplate,
            )
        }.onSuccess { response ->
            model.updateState {
                // Example: a null sort shows "0", and a null enabled counts as true. A template
                // with empty fields gets one new empty item, while no template gives an empty
                // list.
                copy(
                    loading = false,
                    name = response.name.orEmpty(),
                    description = response.description.orEmpty(),
                    iconUrl = response.iconUrl.orEmpty(),
                    sort = (response.sort ?: 0).toString(),
                    enabled = response.enabled != false,
                    allowLinkedManga = response.allowLinkedManga != false,
                    templateEnabled = response.postTemplate != null,
                    templateName = response.postTemplate?.name.orEmpty(),
                    templateFields = response.postTemplate?.fields?.takeIf { it.isNotEmpty() }
                        ?: response.postTemplate?.let { listOf(BoardModel.newEmptyItem()) }.orEmpty(),
                )
            }
        }.onFailure { error ->
            model.screenModelScope.launch { SearchErrorNotifier(error, model).run() }
            model.updateState {
                copy(
                    loading = false,
                    error = ErrorMessages.toErrorMessage(error),
                )
            }
        }
    }
}
