package app.community2

import app.dto.CommunityApi
import app.dto.CommunityCreateReplyRequest
import app.dto.CommunityReactionResult
import app.dto.CommunityReplyDto
import app.dto.CommunityThreadDto
import app.prefs.AccountUserPreferences
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** One thread with its replies (paged by cursor), the reply draft, likes, favourite and deletes. */
class ThreadScreenModel(
    val threadId: String,
    initialThread: CommunityThreadDto? = null,
) : StateScreenModel<CommunityThreadDetailState>(
        CommunityThreadDetailState(
            loading = initialThread == null,
            thread = initialThread,
            loadingReplies = true,
        ),
    ) {
    val repository: CommunityApi = ErrorMessages.apiService
    val settings = Injekt.get<AccountUserPreferences>()

    /**
     * The thread and the first page of replies are fetched at once (no cursor, replacing any
     * replies).
     */
    init {
        screenModelScope.launch {
            if (settings.getUserToken().isBlank()) {
                clearResults()
                return@launch
            }
            val isStaff = settings.loadCommunitySession()?.isStaff
                ?: runCatching { repository.getSession().isStaff }.getOrNull() == true
            updateState { copy(isStaff = isStaff) }
            launch { loadThread() }
            fetchMessages(cursor = null, append = false, refreshing = false)
        }
    }

    fun updateState(block: CommunityThreadDetailState.() -> CommunityThreadDetailState) = mutableState.update(block)

    val currentUserId: String?
        get() = (settings.loadCommunitySession()?.userId ?: settings.loadUserInfo()?.id?.toString())?.takeUnless { it.isBlank() }

    suspend fun loadThread() {
        // The failure is caught here, so loading is always cleared, either with a thread or with an error.
        runCatching { repository.getThread(threadId) }
            .onSuccess { thread -> updateState { copy(loading = false, thread = thread) } }
            .onFailure { e ->
                updateState { copy(loading = false, error = e.toErrorMessage()) }
            }
    }

    suspend fun fetchMessages(
        cursor: String?,
        append: Boolean,
        refreshing: Boolean,
    ) {
        // Without a user token no request is made, and the state is reset to the logged-out view
        // instead.
        if (settings.getUserToken().isBlank()) {
            clearResults()
            return
        }
        // Appending leaves loadingReplies untouched, so loading a further page does not show the
        // full loading state.
        if (!append) {
            updateState { copy(loadingReplies = true) }
        } else {
            updateState { copy(loadingMoreReplies = true) }
        }
        // The status filter is sent only for staff; for everyone else it is null, whatever filter
        // the state holds.
        val replyStatus = state.value.replyStatusFilter.takeIf { state.value.isStaff }
        runCatching {
            repository.listThreadReplies(
                threadId = threadId,
                sort = state.value.replySort,
                status = replyStatus,
                cursor = cursor,
                limit = PAGE_LIMIT,
            )
        }.onSuccess { response ->
            val page = response.page
            // A missing item list is treated as an empty page, so the replies are cleared
            // rather than left stale.
            val currentReplies = response.items ?: emptyList()
            updateState {
                copy(
                    loadingReplies = false,
                    loadingMoreReplies = false,
                    isRefreshing = if (refreshing) false else isRefreshing,
                    requiresLogin = false,
                    replies = if (append) replies + currentReplies else currentReplies,
                    replyCursor = page?.nextCursor,
                    repliesHasMore = page?.hasMore == true,
                )
            }
        }.onFailure { error ->
            updateState {
                copy(
                    loadingReplies = false,
                    loadingMoreReplies = false,
                    error = error.toErrorMessage(),
                    isRefreshing = if (refreshing) false else isRefreshing,
                    requiresLogin = settings.getUserToken().isBlank() || (error as? HttpException)?.code() == 401,
                )
            }
        }
    }

    /** Pull to refresh: the thread and the first page of replies again. */
    fun reload() {
        updateState { copy(isRefreshing = true, error = null) }
        screenModelScope.launch {
            loadThread()
            fetchMessages(cursor = null, append = false, refreshing = true)
        }
    }

    /** Appends the next page; ignored while a page loads or when there is none. */
    fun loadMore() {
        val s = state.value
        if (s.loadingReplies || s.loadingMoreReplies || !s.repliesHasMore || s.replyCursor == null) return
        screenModelScope.launch { fetchMessages(cursor = s.replyCursor, append = true, refreshing = false) }
    }

    fun setSort(sort: String) {
        if (sort == state.value.replySort) return
        updateState { copy(replySort = sort) }
        screenModelScope.launch { fetchMessages(cursor = null, append = false, refreshing = false) }
    }

    fun setDraft(text: String) = updateState { copy(replyDraft = text) }

    /**
     * Picking a reply target always empties the draft text.
     */
    fun updateDraft(targetId: String?, targetName: String?): Unit =
        updateState {
            copy(
                replyDraft = "",
                replyTargetId = targetId,
                replyTargetName = targetName,
            )
        }

    fun clearMessage() = updateState { copy(snackbarMessage = null, error = null) }

    /**
     * Posts the draft. A top-level reply is appended to the list; a nested reply raises its
     * parent's reply count and joins the parent's preview, which keeps at most three entries.
     */
    fun sendReply() {
        val s = state.value
        val text = s.replyDraft.trim()
        if (text.isEmpty() || s.sendingReply) return
        updateState { copy(sendingReply = true, error = null) }
        screenModelScope.launch {
            runCatching {
                repository.createThreadReply(threadId, CommunityCreateReplyRequest(text, s.replyTargetId))
            }.onSuccess { reply ->
                updateState {
                    val list = if (reply.parentReplyId == null) {
                        replies + reply
                    } else {
                        replies.map {
                            if (it.id == reply.parentReplyId) {
                                it.copy(replyCount = (it.replyCount ?: 0) + 1, previewReplies = (it.previewReplies.orEmpty() + reply).take(3))
                            } else {
                                it
                            }
                        }
                    }
                    // Clearing the draft and target only on success keeps the input for a retry.
                    copy(
                        replies = list,
                        replyDraft = "",
                        replyTargetId = null,
                        replyTargetName = null,
                        sendingReply = false,
                        thread = thread?.copy(replyCount = (thread.replyCount ?: 0) + 1),
                    )
                }
            }.onFailure { e -> updateState { copy(sendingReply = false, error = e.toErrorMessage()) } }
        }
    }

    private fun CommunityReactionResult.next(was: Boolean, count: Int?) =
        (active ?: !was).let { on -> on to (this.count ?: ((count ?: 0) + if (on) 1 else -1).coerceAtLeast(0)) }

    fun toggleLike() {
        val t = state.value.thread ?: return
        val was = t.likedByMe == true
        screenModelScope.launch {
            runCatching { if (was) repository.unlikeThread(threadId) else repository.likeThread(threadId) }
                .onSuccess { r ->
                    val (on, n) = r.next(was, t.likeCount)
                    updateState { copy(thread = thread?.copy(likedByMe = on, likeCount = n)) }
                }.onFailure { e -> updateState { copy(error = e.toErrorMessage()) } }
        }
    }

    fun toggleFavorite() {
        val t = state.value.thread ?: return
        val was = t.favoritedByMe == true
        screenModelScope.launch {
            runCatching { if (was) repository.unfavoriteThread(threadId) else repository.favoriteThread(threadId) }
                .onSuccess { r ->
                    val (on, n) = r.next(was, t.favoriteCount)
                    updateState { copy(thread = thread?.copy(favoritedByMe = on, favoriteCount = n)) }
                }.onFailure { e -> updateState { copy(error = e.toErrorMessage()) } }
        }
    }

    fun toggleReplyLike(replyId: String) {
        // An id no longer in the list ends the action with no request.
        val reply = state.value.replies.find { it.id == replyId } ?: return
        val was = reply.likedByMe == true
        screenModelScope.launch {
            runCatching { if (was) repository.unlikeReply(replyId) else repository.likeReply(replyId) }
                .onSuccess { r ->
                    val (on, n) = r.next(was, reply.likeCount)
                    updateState { copy(replies = replies.map { if (it.id == replyId) it.copy(likedByMe = on, likeCount = n) else it }) }
                }.onFailure { e -> updateState { copy(error = e.toErrorMessage()) } }
        }
    }

    fun deleteReply(replyId: String) {
        updateState { copy(isDeleting = true) }
        screenModelScope.launch {
            runCatching { repository.deleteReply(replyId) }
                .onSuccess {
                    updateState { copy(isDeleting = false, snackbarMessage = "回复已删除") }
                    fetchMessages(cursor = null, append = false, refreshing = false)
                }.onFailure { e -> updateState { copy(isDeleting = false, error = e.toErrorMessage()) } }
        }
    }

    /** Deletes the thread itself; threadRemoved tells the screen to leave. */
    fun deleteThread() {
        updateState { copy(isDeleting = true) }
        screenModelScope.launch {
            runCatching { repository.deleteThread(threadId) }
                .onSuccess { updateState { copy(isDeleting = false, threadRemoved = true) } }
                .onFailure { e -> updateState { copy(isDeleting = false, error = e.toErrorMessage()) } }
        }
    }

    fun clearResults(): Unit =
        updateState {
            copy(
                loading = false,
                loadingReplies = false,
                loadingMoreReplies = false,
                error = null,
                isRefreshing = false,
                requiresLogin = true,
                replies = emptyList(),
                replyCursor = null,
                repliesHasMore = false,
                isStaff = false,
            )
        }

    companion object {
        private const val PAGE_LIMIT = 30
    }
}
