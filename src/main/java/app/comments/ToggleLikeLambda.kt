/*
 * Toggles the like on one post of the page: it picks like or unlike from the post's current state,
 * calls the API, and writes the outcome back into the screen model's shared state.
 */
package app.comments

/**
 * 切换帖子点赞：已点赞则取消点赞，否则点赞；成功后按接口返回值更新帖子列表。
 */
internal class ToggleLikeLambda(
    private val model: CommunityScreenModel,
    private val targetId: String,
) {
    suspend operator fun invoke() {
        // A post that is no longer in the list makes the call a no-op.
        val post = model.homeState.value.posts.firstOrNull { it.rawId == targetId }
            ?: return
        val wasLiked = post.likedByMe
        runCatching {
            if (wasLiked) model.communityRemoteApi.unlikeThread(targetId)
            else model.communityRemoteApi.likeThread(targetId)
        }.onFailure { e ->
            model.homeState.value = model.homeState.value.copy(
                error = "帖子点赞失败: ${e.message}"
            )
        }.onSuccess { dto ->
            model.homeState.value = model.homeState.value.copy(
                posts = model.homeState.value.posts.map { p ->
                    if (p.rawId == targetId) {
                        // 接口未返回状态或计数时，按本地状态推算
                        val newLiked = dto.active ?: !p.likedByMe
                        // A post with 5 likes, not yet liked, whose response has no active or
                        // count, ends liked with 6; unliking at 0 stays at 0.
                        val newLikeCount = dto.count ?: (p.likeCount + if (newLiked) 1 else -1).coerceAtLeast(0)
                        p.copy(likeCount = newLikeCount, likedByMe = newLiked)
                    } else p
                }
            )
        }
    }
}
