package app.comments

import api.AppCommunityRemoteApi
import api.MangaCommentRepository
import app.dto.UserDetailResponse
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.GetMangaByUrlAndSourceId
import user.UserRepository
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Loads posts and comments independently at startup; each tab keeps its own page counter and
 * hasMore flag.
 */
internal class CommunityScreenModel(
    private val bookId: Long?,
    private val userRepository: UserRepository,
) : StateScreenModel<UserHomeState>(UserHomeState()) {
    internal val communityRemoteApi: AppCommunityRemoteApi = Injekt.get()
    private val mangaCommentApi = Injekt.get<MangaCommentRepository>()
    private val getMangaByUrlAndSourceId = Injekt.get<GetMangaByUrlAndSourceId>()
    private val pageSize = 20

    /** 供帖子点赞逻辑读写页面状态 */
    internal val homeState: MutableStateFlow<UserHomeState>
        get() = mutableState

    init {
        // Launched separately so one tab's failure or delay does not hold back the other.
        screenModelScope.launch {
            loadPage(page = 1, tab = CommunityTab.POSTS, isRefresh = true)
        }
        screenModelScope.launch {
            loadPage(page = 1, tab = CommunityTab.COMMENTS, isRefresh = true)
        }
    }

    /** 把一页用户主页数据合并进状态；非第一页时新数据与已有列表拼接 */
    private fun applyPageResult(response: UserDetailResponse, page: Int, tab: CommunityTab) {
        val user = response.user
        val stats = response.stats
        val state = mutableState.value
        // Falls back to the previously known user id, then bookId, then 0 when the response id is
        // missing or not numeric.
        val userId = user?.userId?.toLongOrNull() ?: state.user?.id ?: bookId ?: 0L
        val threadLikeCount = stats?.threadLikeCount ?: 0
        val replyLikeCount = stats?.replyLikeCount ?: 0
        val profile = UserProfile(
            userId,
            user?.nickname ?: "",
            user?.avatar ?: "",
            user?.signature ?: "",
            user?.banner ?: "",
            user?.verified == true,
            replyLikeCount + threadLikeCount,
        )

        val comments = if (tab == CommunityTab.COMMENTS) {
            val mapped = (response.replies ?: emptyList()).map { reply ->
                val rawId = reply.id ?: ""
                val threadId = reply.threadId ?: ""
                // Non-numeric ids get a hash-based Long; distinct raw ids can collide, and missing
                // ids all share the empty-string hash.
                val id = reply.id?.toLongOrNull() ?: rawId.hashCode().toLong()
                val title = (reply.title ?: "").ifBlank { "社区回复" }
                Comment(
                    rawId = rawId,
                    id = id,
                    bookId = 0L,
                    bookName = title,
                    content = reply.content ?: "",
                    rating = 0,
                    likeCount = reply.likeCount ?: 0,
                    replyCount = reply.replyCount ?: 0,
                    likedByMe = reply.liked == true,
                    time = parseTimeMillis(reply.createdAt),
                    userNickname = reply.user?.nickname ?: "",
                    userAvatar = reply.user?.avatar ?: "",
                    bookCoverData = null,
                    timeString = "",
                    threadId = threadId,
                )
            }
            // Later pages are placed before the existing list, not after it.
            if (page != 1) mapped + state.comments else mapped
        } else {
            // A response for one tab leaves the other tab's list untouched.
            state.comments
        }

        val posts = if (tab == CommunityTab.POSTS) {
            val mapped = (response.threads ?: emptyList()).map { thread ->
                val rawId = thread.id ?: ""
                val id = thread.id?.toLongOrNull() ?: rawId.hashCode().toLong()
                Post(
                    rawId,
                    id,
                    thread.title ?: "",
                    thread.content ?: "",
                    thread.summary ?: "",
                    emptyList(),
                    thread.likeCount ?: 0,
                    thread.liked == true,
                    thread.favoriteCount ?: 0,
                    thread.favorited == true,
                    thread.replyCount ?: 0,
                    parseTimeMillis(thread.createdAt),
                    thread.user?.nickname ?: "",
                    thread.user?.avatar ?: "",
                    "",
                    "",
                    emptyList(),
                    emptyList(),
                    emptyList(),
                )
            }
            if (page != 1) mapped + state.posts else mapped
        } else {
            state.posts
        }

        mutableState.value = state.copy(
            user = profile,
            comments = comments,
            posts = posts,
            isLoading = false,
            isLoadingMore = false,
            isInitialLoading = false,
            isRefreshing = false,
            hasMoreComments = if (tab == CommunityTab.COMMENTS) {
                // A missing pagination block means no more pages.
                response.repliesPagination?.hasMore == true
            } else {
                state.hasMoreComments
            },
            hasMorePosts = if (tab == CommunityTab.POSTS) {
                response.threadsPagination?.hasMore == true
            } else {
                state.hasMorePosts
            },
            commentsPage = if (tab == CommunityTab.COMMENTS) page else state.commentsPage,
            postsPage = if (tab == CommunityTab.POSTS) page else state.postsPage,
            replyCount = stats?.replyCount ?: state.replyCount,
            threadCount = stats?.threadCount ?: state.threadCount,
        )
    }

    /**
     * Fire-and-forget; concurrent calls for different tabs each launch their own coroutine.
     */
    fun loadPage(
        page: Int,
        tab: CommunityTab,
        isRefresh: Boolean = false,
        isLoadMore: Boolean = false,
        isInitial: Boolean = false,
    ) {
        screenModelScope.launch {
            loadPageInternal(page, tab, isRefresh, isLoadMore, isInitial)
        }
    }

    private suspend fun loadPageInternal(
        page: Int,
        tab: CommunityTab,
        isRefresh: Boolean,
        isLoadMore: Boolean,
        isInitial: Boolean,
    ) {
        mutableState.update { state ->
            val shouldReset = isRefresh || page == 1
            state.copy(
                isLoading = true,
                isInitialLoading = isInitial || (page == 1 && state.comments.isEmpty() && state.posts.isEmpty()),
                isRefreshing = isRefresh,
                error = null,
                commentsPage = if (shouldReset) 1 else state.commentsPage,
                postsPage = if (shouldReset) 1 else state.postsPage,
                comments = if (shouldReset) emptyList() else state.comments,
                posts = if (shouldReset) emptyList() else state.posts,
                hasMoreComments = if (shouldReset) true else state.hasMoreComments,
                hasMorePosts = if (shouldReset) true else state.hasMorePosts,
                replyCount = if (shouldReset) 0 else state.replyCount,
                threadCount = if (shouldReset) 0 else state.threadCount,
                isLoadingMore = isLoadMore,
            )
        }
    }

    private fun parseTimeMillis(iso: String?): Long {
        // Missing, blank or unparseable timestamps become the current time, so such items show as
        // just created.
        if (iso.isNullOrBlank()) return System.currentTimeMillis()
        return runCatching {
            // Instant.parse needs ISO-8601 with an offset or Z; other formats fall to the current
            // time.
            Instant.parse(iso).toEpochMilli()
        }.getOrElse { System.currentTimeMillis() }
    }
}
