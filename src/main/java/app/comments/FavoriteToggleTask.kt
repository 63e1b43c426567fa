package app.comments

import app.community2.mutableState

/**
 * 切换帖子的收藏状态。
 * 以响应中的 active/count 更新本地状态，缺省时按原状态推算；失败时只记录错误。
 */
internal class FavoriteToggleTask(
    private val viewModel: CommunityScreenModel,
    private val postId: String,
) {
    suspend fun run() {
        // If no post in the current state has this rawId, the method returns before making any
        // remote call.
        val post = viewModel.mutableState.value.posts.firstOrNull { it.rawId == postId } ?: return
        val result = runCatching {
            // The direction comes from the snapshot read before the suspending call, so a
            // favorited post is unfavorited and vice versa.
            if (post.favoritedByMe) {
                viewModel.communityRemoteApi.unfavoriteThread(postId)
            } else {
                viewModel.communityRemoteApi.favoriteThread(postId)
            }
        }
        result.onSuccess { reaction ->
            val state = viewModel.mutableState.value
            val posts = state.posts.map { current ->
                if (current.rawId != postId) return@map current
                val favorited = reaction.active ?: !current.favoritedByMe
                current.copy(
                    favoritedByMe = favorited,
                    favoriteCount = reaction.count
                        ?: (current.favoriteCount + if (favorited) 1 else -1).coerceAtLeast(0),
                )
            }
            viewModel.mutableState.value = state.copy(posts = posts)
        }
        // Only the error text is set; the post keeps its previous favorite state and count.
        result.onFailure { error ->
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                error = "帖子收藏失败: ${error.message}",
            )
        }
    }
}
