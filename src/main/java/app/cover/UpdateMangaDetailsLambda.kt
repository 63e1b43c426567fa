/*
 * Sends a comment status change with the query as its reason, then either patches the loaded
 * comment list in screen state or reports the failure.
 */
package app.cover

import app.dto.UpdateMangaCommentStatusRequest
import cafe.adriel.voyager.core.model.screenModelScope
import concurrency.withUIContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UpdateMangaDetailsLambda(
    val screenModel: MangaDetailScreenModel,
    val sourceId: String,
    val itemId: String,
    val query: String,
) {
    suspend operator fun invoke() {
        // Errors thrown by the API call go to onFailure instead of propagating.
        runCatching {
            screenModel.commentApi.setCommentStatus(
                sourceId,
                itemId,
                UpdateMangaCommentStatusRequest(reason = query),
            )
        }.onSuccess { updatedComment ->
            screenModel.mutableState.update { state ->
                val current = state as? MangaDetailSuccess ?: return@update state
                // Any state that is not a success with loaded comments is returned unchanged.
                val currentComments = current.commentsState as? LoadedState ?: return@update state
                val normalizedUpdated = MangaDetailScreenModel.toCommentItem(updatedComment)
                // A missing status counts as visible.
                val updatedStatus = normalizedUpdated.status ?: "visible"
                // With no filter set, only visible comments match; for example, if the filter is
                // hidden and the updated status is visible, there is no match and the comment is
                // dropped from the list.
                val matchesFilter = current.commentStatusFilter?.let { updatedStatus == it } ?: (updatedStatus == "visible")
                val nextItems = if (matchesFilter) {
                    // A matching comment replaces the entry with the same id in place.
                    currentComments.items.map { item ->
                        if (item.id == itemId) normalizedUpdated else item
                    }
                } else {
                    currentComments.items.filter { it.id != itemId }
                }
                current.copy(
                    commentsState = currentComments.copy(items = nextItems),
                )
            }
            withUIContext {
				CommentStatusUpdate(screenModel).invoke()
			}
        }.onFailure { error ->
            screenModel.screenModelScope.launch {
				// The error reporter runs concurrently in the screen model scope while the
				// snackbar below is shown.
				ErrorReporterJob(error, screenModel).invoke()
			}
            withUIContext {
				ErrorReportLambda(error, screenModel).invoke()
			}
        }
    }
}
