/*
 * Toggles the like on one comment found by `$postId`. It calls unlikeComment or likeComment
 * depending on likedByMe, then writes the result back into state or records the error message.
 */
package app.comments

import text.TextUtils2

private class PostVoteLambda(
    private val `this$0`: CommunityScreenModel,
    private val `$postId`: String,
    private val `$community`: String
) {
    suspend operator fun invoke() {
        // If no comment matches the id, the method returns without sending a request.
        val post = `this$0`.mutableState.value.comments.firstOrNull {
            it.rawId == `$postId`
        } ?: return

        // runCatching turns a thrown failure into a Result, so the error ends up in errorMessage
        // instead of propagating.
        val api = runCatching {
            if (post.likedByMe) {
                `this$0`.commentApi.unlikeComment(`$community`, `$postId`)
            } else {
                `this$0`.commentApi.likeComment(`$community`, `$postId`)
            }
        }

        if (api.isSuccess) {
            val v = api.getOrThrow()
            // State is read again after the suspending call, so changes made to other fields in
            // the meantime are kept.
            val state = `this$0`.mutableState.value
            `this$0`.mutableState.value = state.copy(
                comments = state.comments.map { c ->
                    if (c.rawId == `$postId`) {
                        // Non-null values returned by the server win. Otherwise, the flag flips
                        // locally and the count moves by one, floored at 0. For example, liking at
                        // 4 gives 5, and unliking at 0 stays 0.
                        val liked = v.isActive() ?: !c.likedByMe
                        c.copy(
                            likedByMe = liked,
                            likeCount = v.getCountValue() ?: (c.likeCount + if (liked) 1 else -1).coerceAtLeast(0)
                        )
                    } else c
                }
            )
        }

        val error = api.exceptionOrNull()
        if (error != null) {
            `this$0`.mutableState.value = `this$0`.mutableState.value.copy(
                errorMessage = TextUtils2.concat("", error.message)
            )
        }
    }
}
