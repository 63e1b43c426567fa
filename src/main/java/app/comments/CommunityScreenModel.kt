/*
 * Drives a user's community page with two tabs, posts and comments, held in one UserHomeState
 * flow. Construction marks whether the page is the signed-in user's own and starts page 1 of both
 * tabs. Every load goes through loadPageInternal. It first clears the requested tab's list and
 * counters when refreshing or on page 1. It then fetches the user detail, and for the comments
 * tab's first page also each proxy source's manga comments. applyPageResult then merges that page
 * into state. Like and favourite toggles and paging are handed to helper objects that read and
 * write the same state through homeState and communityRemoteApi.
 */
package app.comments

import app.dto.AppUserDetailResponseDto
import app.dto.CommunityApi
import app.proxy2.ProxySources
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import user.UserRepository
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

internal class CommunityScreenModel(
    internal val bookId: Long?,
    internal val userRepository: UserRepository,
) : StateScreenModel<UserHomeState>(UserHomeState()) {
    /**
     * Read by ToggleLikeLambda to call the like and unlike endpoints.
     */
    internal val communityRemoteApi: CommunityApi = Injekt.get()
    /**
     * Sent as both threadPageSize and replyPageSize on every detail request.
     */
    internal val pageSize = 20

    /** The page's user: the given id, else the signed-in user (own profile). */
    private val ownId: Long? get() = userRepository.preferences.loadUserInfo()?.id
    /**
     * With no bookId and no signed-in user, requests go out for id 0.
     */
    private val targetId: Long get() = bookId ?: ownId ?: 0L

    /** 供帖子点赞逻辑读写页面状态 */
    internal val homeState: MutableStateFlow<UserHomeState>
        get() = mutableState

    init {
        // isOwnProfile is true with no bookId or when bookId equals the signed-in id; the tab list
        // is fixed at posts then comments.
        mutableState.update {
            it.copy(
                isOwnProfile = bookId == null || bookId == ownId,
                availableTabs = listOf(TabInfo("帖子", CommunityTab.POSTS, 0), TabInfo("评论", CommunityTab.COMMENTS, 1)),
            )
        }
        // Both tabs load page 1 in separate coroutines, so neither waits for the other; loadPage
        // launches again inside, so these launches only schedule it.
        screenModelScope.launch {
            loadPage(page = 1, tab = CommunityTab.POSTS, isRefresh = true)
        }
        screenModelScope.launch {
            loadPage(page = 1, tab = CommunityTab.COMMENTS, isRefresh = true)
        }
    }

    /** 把一页用户主页数据合并进状态；非第一页时新数据与已有列表拼接 */
    private fun applyPageResult(response: AppUserDetailResponseDto, mangaComments: List<Comment>, page: Int, tab: CommunityTab) {
        val user = response.profile
        val stats = response.stats
        val state = mutableState.value
        // The profile id takes the response's id when it parses as a number, else the id already
        // in state, else bookId, else 0.
        val userId = user?.userId?.toLongOrNull() ?: state.userInfo?.userId ?: bookId ?: 0L
        val threadLikeCount = stats?.threadLikeCount ?: 0
        val replyLikeCount = stats?.replyLikeCount ?: 0
        // The like total shown on the profile is reply likes plus thread likes, each 0 when stats
        // are missing; 3 and 4 give 7.
        val profile = UserInfo(
            userId,
            user?.nickname ?: "",
            user?.avatarUrl ?: "",
            user?.backgroundImage ?: "",
            user?.bio ?: "",
            user?.isStaff == true,
            replyLikeCount + threadLikeCount,
        )

        // Only the tab that was loaded gets a new list; the other tab's list is carried over from
        // state unchanged.
        val comments = if (tab == CommunityTab.COMMENTS) {
            // On page 1 the result is these replies followed by mangaComments, which is empty for
            // any other page.
            val mapped = (response.replies ?: emptyList()).map { reply ->
                val rawId = reply.id ?: ""
                val threadId = reply.threadId ?: ""
                // A non-numeric id falls back to the hash of the raw string, so numeric ids can
                // collide while rawId stays exact.
                val id = reply.id?.toLongOrNull() ?: rawId.hashCode().toLong()
                // Replies whose thread title is missing or blank get a fixed label instead.
                val title = (reply.threadTitle ?: "").ifBlank { "社区回复" }
                // bookId stays 0 and threadId is set, so ListItemContent opens the reply's thread
                // rather than a book.
                Comment(
                    rawId = rawId,
                    id = id,
                    bookId = 0L,
                    bookName = title,
                    content = reply.content ?: "",
                    rating = 0,
                    likeCount = reply.likeCount ?: 0,
                    replyCount = reply.replyCount ?: 0,
                    likedByMe = reply.likedByMe == true,
                    time = parseTimeMillis(reply.createdAt),
                    userNickname = reply.author?.username ?: "",
                    userAvatar = reply.author?.avatarUrl ?: "",
                    bookCoverData = null,
                    timeString = "",
                    threadId = threadId,
                )
            }
            // Later pages are appended after the existing list.
            if (page != 1) state.comments + mapped else mapped + mangaComments
        } else {
            state.comments
        }

        val posts = if (tab == CommunityTab.POSTS) {
            val mapped = (response.threads ?: emptyList()).map { thread ->
                val rawId = thread.id ?: ""
                val id = thread.id?.toLongOrNull() ?: rawId.hashCode().toLong()
                Post(
                    rawId,
                    id,
                    thread.boardId ?: "",
                    thread.title ?: "",
                    thread.content ?: "",
                    emptyList(),
                    thread.likeCount ?: 0,
                    thread.likedByMe == true,
                    thread.favoriteCount ?: 0,
                    thread.favoritedByMe == true,
                    thread.replyCount ?: 0,
                    parseTimeMillis(thread.createdAt),
                    thread.author?.username ?: "",
                    thread.author?.avatarUrl ?: "",
                    "",
                    "",
                    emptyList(),
                    emptyList(),
                    emptyList(),
                )
            }
            // Page 1 replaces the post list; page 2 loaded on top of 20 held posts gives up to 40.
            if (page != 1) state.posts + mapped else mapped
        } else {
            state.posts
        }

        // The whole state is replaced from the snapshot read above, and all four loading flags are
        // cleared regardless of which tab was loaded.
        mutableState.value = state.copy(
            userInfo = profile,
            comments = comments,
            posts = posts,
            isLoading = false,
            isLoadingMore = false,
            isInitialLoading = false,
            isRefreshing = false,
            hasMoreComments = if (tab == CommunityTab.COMMENTS) {
                // A missing replyPage or hasMore counts as no more pages; the same holds for
                // threadPage below.
                response.replyPage?.hasMore == true
            } else {
                state.hasMoreComments
            },
            hasMorePosts = if (tab == CommunityTab.POSTS) {
                response.threadPage?.hasMore == true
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
     * Returns at once and the load runs in screenModelScope, so calls for different tabs can
     * overlap.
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
        // Runs before the request so the UI shows the cleared list and loading flags while
        // waiting.
        mutableState.update { state ->
            val shouldReset = isRefresh || page == 1
            // A reset happens on refresh or on page 1 and touches only the requested tab: its page
            // goes back to 1, its list empties, hasMore turns true and its count drops to 0.
            val resetComments = shouldReset && tab == CommunityTab.COMMENTS
            val resetPosts = shouldReset && tab == CommunityTab.POSTS
            // isInitialLoading is set for an explicit initial load, or for page 1 while both lists
            // are still empty, as in the two loads started by init.
            state.copy(
                isLoading = true,
                isInitialLoading = isInitial || (page == 1 && state.comments.isEmpty() && state.posts.isEmpty()),
                isRefreshing = isRefresh,
                error = null,
                commentsPage = if (resetComments) 1 else state.commentsPage,
                postsPage = if (resetPosts) 1 else state.postsPage,
                comments = if (resetComments) emptyList() else state.comments,
                posts = if (resetPosts) emptyList() else state.posts,
                hasMoreComments = if (resetComments) true else state.hasMoreComments,
                hasMorePosts = if (resetPosts) true else state.hasMorePosts,
                replyCount = if (resetComments) 0 else state.replyCount,
                threadCount = if (resetPosts) 0 else state.threadCount,
                isLoadingMore = isLoadMore,
            )
        }
        try {
            val id = targetId.toString()
            // The detail endpoint returns threads and replies together; the tab not being loaded
            // is asked for page 1, and applyPageResult ignores that part.
            val response = communityRemoteApi.getUserDetail(
                id,
                threadPage = if (tab == CommunityTab.POSTS) page else 1, threadPageSize = pageSize,
                replyPage = if (tab == CommunityTab.COMMENTS) page else 1, replyPageSize = pageSize,
            )
            // The user's manga comments are listed per source; only the first page of each is shown.
            val mangaComments = if (tab != CommunityTab.COMMENTS || page != 1) emptyList() else
                ProxySources.instances.flatMap { source ->
                    runCatching { communityRemoteApi.listUserMangaComments(source.sourceKey, id).items.orEmpty() }.getOrDefault(emptyList())
                        .map { c ->
                            val rawId = c.id ?: ""
                            // A source whose request throws contributes nothing instead of failing
                            // the whole load. These comments have bookId 0 and an empty threadId,
                            // and they carry the mangaId in bookName.
                            Comment(rawId, rawId.toLongOrNull() ?: rawId.hashCode().toLong(), 0L, c.mangaId ?: "", c.content ?: "", 0,
                                c.likeCount ?: 0, c.replyCount ?: 0, c.likedByMe == true, parseTimeMillis(c.createdAt),
                                c.author?.username ?: "", c.author?.avatarUrl ?: "", null, "", "")
                        }
                }
            applyPageResult(response, mangaComments, page, tab)
        } catch (e: Exception) {
            // Any exception from the detail request ends here: loading flags are cleared and the
            // message goes into error, while the list reset done above stays in place.
            mutableState.update {
                it.copy(isLoading = false, isInitialLoading = false, isLoadingMore = false, isRefreshing = false, error = "加载失败: ${e.message}")
            }
        }
    }

    /**
     * Only records the index; it starts no load.
     */
    fun selectTab(index: Int) = mutableState.update { it.copy(selectedTabIndex = index) }

    /** Likes a post of the page, or takes the like back (ToggleLikeLambda). */
    fun toggleLike(postId: String) {
        // A new ToggleLikeLambda is built per click and runs once in its own coroutine.
        screenModelScope.launch { ToggleLikeLambda(this@CommunityScreenModel, postId)() }
    }

    /** Favourites a post of the page, or not (FavoriteToggleTask). */
    fun toggleFavorite(postId: String) {
        screenModelScope.launch { FavoriteToggleTask(this@CommunityScreenModel, postId).run() }
    }

    /** Next page of the selected tab, when it has more (see FeedStateCollector). */
    fun loadMore() {
        screenModelScope.launch { FeedStateCollector(this@CommunityScreenModel, 0).emit(Unit) }
    }

    fun refresh() {
        // Both tabs reload from page 1 in parallel coroutines.
        loadPage(page = 1, tab = CommunityTab.POSTS, isRefresh = true)
        loadPage(page = 1, tab = CommunityTab.COMMENTS, isRefresh = true)
    }

    fun refreshCurrentTab() {
        // With no selected tab in state, the posts tab is refreshed.
        loadPage(page = 1, tab = mutableState.value.selectedTab ?: CommunityTab.POSTS, isRefresh = true)
    }

    internal fun parseTimeMillis(iso: String?): Long {
        // Missing, blank or unparseable times fall back to the current time instead of failing the
        // mapping.
        if (iso.isNullOrBlank()) return System.currentTimeMillis()
        return runCatching {
            // Instant.parse expects an ISO-8601 instant; text it cannot parse throws and takes the
            // fallback below.
            Instant.parse(iso).toEpochMilli()
        }.getOrElse { System.currentTimeMillis() }
    }
}
