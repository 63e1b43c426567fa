/*
 * Publishes a new comment or reply and merges the server's result into the screen state. The
 * publishing flag is raised before the network call and lowered on both success and failure, so it
 * marks the time the request is in flight. Source, target and reply ids come from the state
 * snapshot passed in, not from the state current at call time. On success the draft and reply
 * target are cleared, the success counter grows and a status notice is shown on the main thread.
 * On failure a failure snackbar is shown on the main thread.
 */
package app.cover

import app.dto.CreateMangaCommentRequest
import concurrency.withMain
import kotlinx.coroutines.flow.update

internal class UpdateMangaLambda(
    private val screenModel: MangaScreenModel2,
    private val state: MangaDetailSuccess,
    private val content: String,
) {
    suspend operator fun invoke() {
        screenModel.mutableState.update { screenState ->
            if (screenState == LoadingState) return@update screenState
            // Any state besides loading or a detail success throws from inside update. A loading
            // state is left untouched, so the flag is not raised.
            val success = screenState as? MangaDetailSuccess ?: throw NoWhenBranchMatchedException()
            success.copy(isPublishingComment = true)
        }

        runCatching {
            screenModel.commentApi.createMangaComment(
                screenModel.commentSource(state),
                screenModel.commentTarget(state),
                CreateMangaCommentRequest(content, state.replyTargetRootCommentId, state.replyTargetCommentId),
            )
        }.onSuccess { created ->
            screenModel.mutableState.update { screenState ->
                if (screenState == LoadingState) return@update screenState

                val success = screenState as? MangaDetailSuccess ?: throw NoWhenBranchMatchedException()
                val newItem = screenModel.toCommentItem(created)
                // A top-level comment is appended; a reply is added to its parent's preview replies
                val comments = when (val loadedComments = success.commentsState) {
                    is LoadedState -> {
                        val parentId = newItem.parentCommentId
                        val items = if (parentId == null) {
                            loadedComments.items + listOf(newItem)
                        } else {
                            // A reply whose parent is not in the loaded list is placed nowhere,
                            // though the draft and flags below still reset.
                            loadedComments.items.map { comment ->
                                if (comment.id == parentId) {
                                    // Only the first three previews are kept. A parent with
                                    // previews a, b, c and 3 replies gains reply d, still shows a,
                                    // b, c, and reports 4 replies.
                                    comment.copy(
                                        replyCount = comment.replyCount + 1,
                                        previewReplies = (comment.previewReplies + newItem).take(3),
                                    )
                                } else {
                                    comment
                                }
                            }
                        }
                        loadedComments.copy(items = items)
                    }
                    else -> LoadedState(listOf(newItem), null, false, false)
                }

                // The success counter rises by one per successful publish, so two publishes in a
                // row still yield distinct states.
                success.copy(
                    commentsState = comments,
                    commentDraft = "",
                    isPublishingComment = false,
                    commentPublishSuccessCount = success.commentPublishSuccessCount + 1,
                    replyTargetCommentId = null,
                    replyTargetRootCommentId = null,
                    replyTargetUserName = null,
                )
            }

            withMain {
                showStatusNotice(screenModel)
            }
        }.onFailure { error ->
            screenModel.mutableState.update { screenState ->
                if (screenState == LoadingState) return@update screenState
                val success = screenState as? MangaDetailSuccess ?: throw NoWhenBranchMatchedException()
                success.copy(isPublishingComment = false)
            }

            withMain {
                ShowFailureLambda(screenModel, error)()
            }
        }
    }
}
