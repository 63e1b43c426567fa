/*
 * Fetches the first page of a user's threads and publishes the result into the screen model's
 * shared homeState. load marks the state busy, calls the remote API, maps each item into a Post,
 * may fill blank profile fields from thread authors, then writes either one final state or an
 * error. Each write is a copy of the latest state value.
 */
package app.comments

internal class UserHomeLoader(private val viewModel: CommunityScreenModel) {

    suspend fun load() {
        // Raises the loading and refreshing flags before the request; all flags are lowered again
        // on both success and failure.
        val current = viewModel.homeState.value
        viewModel.homeState.value =
            current.copy(isLoading = true, isRefreshing = true)
        try {
            // Uses bookId when it is set, otherwise the id from the stored user info, and 0 when
            // both are null.
            val userId = viewModel.bookId ?: viewModel.userRepository.preferences.loadUserInfo()?.id ?: 0L
            val response = viewModel.communityRemoteApi.listUserThreads(userId.toString(), page = 1, pageSize = viewModel.pageSize)
            val items = response.items.orEmpty()
            val posts = items.map { item ->
                val rawId = item.id.orEmpty()
                // id uses the numeric value of the raw id when it parses as a Long, otherwise its
                // hashCode, so a non-numeric id still yields a Long.
                Post(
                    rawId = rawId,
                    id = item.id?.toLongOrNull() ?: rawId.hashCode().toLong(),
                    boardId = item.boardId.orEmpty(),
                    title = item.title.orEmpty(),
                    content = item.content.orEmpty(),
                    images = emptyList(),
                    likeCount = item.likeCount ?: 0,
                    likedByMe = item.likedByMe == true,
                    favoriteCount = item.favoriteCount ?: 0,
                    favoritedByMe = item.favoritedByMe == true,
                    commentCount = item.replyCount ?: 0,
                    time = viewModel.parseTimeMillis(item.createdAt),
                    userNickname = item.author?.username.orEmpty(),
                    userAvatar = item.author?.avatarUrl.orEmpty(),
                    topicName = "",
                    timeString = "",
                    books = emptyList(),
                    comics = emptyList(),
                    listens = emptyList()
                )
            }
            // On another user's profile, fill a blank nickname or avatar from the first thread author that has one
            val userInfo = viewModel.homeState.value.let { s ->
                if (!s.isOwnProfile && s.userInfo != null) {
                    // A null author never matches, since isNullOrBlank is true for both fields on
                    // null.
                    val author = items.map { it.author }.firstOrNull { a ->
                        !a?.username.isNullOrBlank() || !a?.avatarUrl.isNullOrBlank()
                    }
                    if (author != null) {
                        // Existing values win; the author's value is used only when the stored one
                        // is blank.
                        val nickname = s.userInfo.nickname.ifBlank { author.username.orEmpty() }
                        val avatar = s.userInfo.avatar.ifBlank { author.avatarUrl.orEmpty() }
                        s.userInfo.let { u -> UserInfo(u.userId, nickname, avatar, u.backgroundImage, u.signature, u.isAuthor, u.likesCount) }
                    } else {
                        s.userInfo
                    }
                } else {
                    s.userInfo
                }
            }

            // Re-reads the state instead of reusing current, so changes made while the request was
            // running are kept apart from the fields set here.
            val cur = viewModel.homeState.value
            // hasMorePosts is true only when the response page reports hasMore as exactly true; a
            // missing page counts as no more posts.
            viewModel.homeState.value = cur.copy(
                userInfo = userInfo,
                posts = posts,
                isLoading = false,
                isInitialLoading = false,
                isLoadingMore = false,
                isRefreshing = false,
                hasMorePosts = response.page?.hasMore == true,
                postsPage = 1
            )
        } catch (e: Exception) {
            // Leaves posts and postsPage as they were and only clears the flags and records the
            // message.
            viewModel.homeState.value = viewModel.homeState.value.copy(
                isLoading = false,
                isInitialLoading = false,
                isLoadingMore = false,
                isRefreshing = false,
                error = "加载帖子失败: ${e.message}"
            )
        }
    }
}
