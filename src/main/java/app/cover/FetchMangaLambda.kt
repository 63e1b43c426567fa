/*
 * Toggles the current user's like on one comment through the comment API and writes the server's
 * answer back into the screen state. Which call runs depends on the likedByMe flag captured at
 * construction. On success, the matching entry in the loaded comment list is rewritten in place,
 * and under "hot" sort the list is reordered. On failure, the error is reported in the screen
 * model scope and a notice is shown on the main thread.
 */
package app.cover

import cafe.adriel.voyager.core.model.screenModelScope
import concurrency.withMain
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class FetchMangaLambda(
    private val manga: MangaCommentItem,
    private val screenModel: MangaScreenModel2,
    private val mangaUrl: String,
    private val sourceId: String,
) {
    suspend operator fun invoke() {
        runCatching {
            if (manga.likedByMe) screenModel.commentApi.unlikeComment(mangaUrl, sourceId)
            else screenModel.commentApi.likeComment(mangaUrl, sourceId)
        }.onSuccess { reaction ->
            val liked = reaction.active == true
            // A null count keeps the item's previous like count instead of clearing it, and a null
            // active flag is treated as not liked.
            val count = reaction.count ?: manga.likeCount
            screenModel.mutableState.update { screenState ->
                if (screenState == LoadingState) return@update screenState
                // Any state other than loading or a detail success throws from inside update, and
                // comments that are not loaded leave the state unchanged.
                val success = screenState as? MangaDetailSuccess ?: throw NoWhenBranchMatchedException()
                val loaded = success.commentsState as? LoadedState ?: return@update success
                val updated = loaded.items.map { comment ->
                    if (comment.id == sourceId) comment.copy(likedByMe = liked, likeCount = count) else comment
                }
                // For example, under hot sort a comment going from 2 to 5 likes moves ahead of one
                // with 4 likes. Ties fall back to reply count, then creation time, then source,
                // all descending.
                val resorted = if (success.commentSort == "hot") {
                    updated.sortedWith(
                        compareByDescending<MangaCommentItem> { it.likeCount }
                            .thenByDescending { it.replyCount }
                            .thenByDescending { it.createdAt }
                            .thenByDescending { it.source },
                    )
                } else {
                    updated
                }
                success.copy(commentsState = loaded.copy(items = resorted))
            }
        }.onFailure { error ->
            screenModel.screenModelScope.launch {
                // This launch is not awaited, so the notice below can appear before the report
                // finishes.
                screenModel.reportCommentsError(error)
            }
            withMain {
                showErrorNotice(screenModel, error)
            }
        }
    }
}
