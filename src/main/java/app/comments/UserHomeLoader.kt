package app.comments

internal class UserHomeLoader(private val viewModel: CommunityScreenModel) {

    suspend fun load() {
        val current = viewModel.mutableState.value
        viewModel.mutableState.value =
            current.copy(isLoading = true, isRefreshing = true)
        try {
            // A null bookId and no stored user falls back to id 0, so the request still goes out.
            val userId = viewModel.bookId ?: viewModel.userRepository.preferences.loadUserInfo()?.id ?: 0L
            val response = viewModel.communityRemoteApi.listUserThreads(userId.toString(), page = 1, pageSize = viewModel.pageSize)
            val items = response.items.orEmpty()
            // Missing fields become empty strings, zero counts or false, so a partial item never
            // aborts the whole list.
            val posts = items.map { item ->
                val rawId = item.idValue.orEmpty()
                Post(
                    rawId = rawId,
                    id = item.idValue?.toLongOrNull() ?: rawId.hashCode().toLong(),
                    boardId = item.boardIdValue.orEmpty(),
                    title = item.titleValue.orEmpty(),
                    content = item.contentValue.orEmpty(),
                    images = emptyList(),
                    likeCount = item.likeCountValue ?: 0,
                    likedByMe = item.likedByMeValue == true,
                    favoriteCount = item.favoriteCountValue ?: 0,
                    favoritedByMe = item.favoritedByMeValue == true,
                    commentCount = item.replyCountValue ?: 0,
                    time = viewModel.parseTimeMillis(item.createdAtValue),
                    userNickname = item.authorValue?.usernameValue.orEmpty(),
                    userAvatar = item.authorValue?.avatarUrlValue.orEmpty(),
                    topicName = "",
                    timeString = "",
                    books = emptyList(),
                    comics = emptyList(),
                    listens = emptyList()
                )
            }
            // On another user's profile, fill a blank nickname or avatar from the first thread author that has one
            val userInfo = viewModel.mutableState.value.let { s ->
                if (!s.isOwnProfile && s.userInfo != null) {
                    // Picks the first author with either field set, so the other field may still
                    // be blank after filling.
                    val author = items.map { it.authorValue }.firstOrNull { a ->
                        !a?.usernameValue.isNullOrBlank() || !a?.avatarUrlValue.isNullOrBlank()
                    }
                    if (author != null) {
                        // Existing profile values win; the author's values only fill fields that
                        // are blank.
                        val nickname = s.userInfo.nickname.ifBlank { author.usernameValue.orEmpty() }
                        val avatar = s.userInfo.avatar.ifBlank { author.avatarUrlValue.orEmpty() }
                        s.userInfo.copy(nickname = nickname, avatar = avatar)
                    } else {
                        s.userInfo
                    }
                } else {
                    s.userInfo
                }
            }

            // State is read again here rather than reusing current, so changes made during the
            // request are kept.
            val cur = viewModel.mutableState.value
            // Replaces the posts and resets postsPage to 1, since this always fetches the first
            // page.
            viewModel.mutableState.value = cur.copy(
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
            // Posts and page are left untouched on failure, so the earlier list stays visible
            // alongside the error.
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                isLoading = false,
                isInitialLoading = false,
                isLoadingMore = false,
                isRefreshing = false,
                error = "加载帖子失败: ${e.message}"
            )
        }
    }
}
