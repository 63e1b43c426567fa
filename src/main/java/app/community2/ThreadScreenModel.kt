package app.community2

import app.dto.CommunityApi
import app.dto.CommunityThreadDto
import app.dto.CommunityUpdateContentStatusRequest
import app.dto.LinkedMangaDto
import app.prefs.AccountUserPreferences
import app.prefs.TrackRepository
import user.UserRepository
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import community2.EntryPairSupplier
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * One thread with its replies (paged by cursor), the reply draft, likes, favourite, deletes and
 * the staff's moderation; each action runs through its own class (ToggleStarLambda,
 * DeleteReplyLambda, RefreshAction, ...).
 */
class ThreadScreenModel(
    val threadId: String,
    initialThread: CommunityThreadDto?,
) : StateScreenModel<CommunityThreadDetailState>(
        CommunityThreadDetailState(
            loading = initialThread == null,
            thread = initialThread,
            replies = emptyList(),
            repliesHasMore = false,
            replySort = "oldest",
            replyDraft = "",
            loadingReplies = true,
        ),
    ) {
    internal val stateFlow get() = mutableState
    val repository: CommunityApi = ErrorMessages.apiService
    val settings = Injekt.get<AccountUserPreferences>()
    val store = Injekt.get<UserRepository>() as TrackRepository

    /**
     * The thread and the first page of replies are fetched at once (no cursor, replacing any
     * replies); a sign-out then empties the thread, a sign-in while it asks for one loads it again
     * (ObserveStateLambda).
     */
    init {
        startObserving()
        screenModelScope.launch { ObserveStateLambda(this@ThreadScreenModel).invoke() }
    }

    /** Loads the thread and the first page of replies again (FlowItemContinuation). */
    fun startObserving() {
        screenModelScope.launch {
            FlowItemContinuation(this@ThreadScreenModel)()
        }
    }

    fun updateState(block: CommunityThreadDetailState.() -> CommunityThreadDetailState) = mutableState.update(block)

    val currentUserId: String?
        get() = (settings.loadCommunitySession()?.userId ?: settings.loadUserInfo()?.id?.toString())?.takeUnless { it.isBlank() }

    suspend fun loadThread() = ThreadLoadAction(this)

    suspend fun loadReplies() = fetchMessages(cursor = null, append = false, refreshing = false)

    suspend fun fetchMessages(
        cursor: String?,
        append: Boolean,
        refreshing: Boolean,
    ) {
        // Without a user token no request is made, and the state is reset to the logged-out view
        // instead.
        if (settings.userToken.isBlank()) {
            clearResults()
            return
        }
        // Appending leaves loadingReplies untouched, so loading a further page does not show the
        // full loading state.
        if (!append) {
            updateState { copy(loadingReplies = true) }
        }
        // The status filter is sent only for staff; for everyone else it is null, whatever filter
        // the state holds.
        val replyStatus = state.value.replyStatusFilter.takeIf { state.value.isStaff }
        repository
            .runCatching {
                listThreadReplies(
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
                screenModelScope.launch { ReportSourceErrorAction(error, this@ThreadScreenModel).run() }
                updateState {
                    copy(
                        loading = false,
                        loadingReplies = false,
                        loadingMoreReplies = false,
                        error = error.toErrorMessage(),
                        isRefreshing = if (refreshing) false else isRefreshing,
                        requiresLogin = settings.userToken.isBlank() || (error as? HttpException)?.code() == 401,
                    )
                }
            }
    }

    /** Pull to refresh: the thread and the first page of replies again. */
    fun reload() {
        updateState { copy(isRefreshing = true, error = null) }
        screenModelScope.launch {
            LoadBoardJob(this@ThreadScreenModel)
            fetchMessages(cursor = null, append = false, refreshing = true)
        }
    }

    fun setSort(sort: String) {
        if (sort == state.value.replySort) return
        updateState { copy(replySort = sort) }
        screenModelScope.launch { loadReplies() }
    }

    /** Staff only: which replies to list by their status (null: the visible ones). */
    fun setReplyStatusFilter(status: String?) {
        updateState { copy(replyStatusFilter = status) }
        screenModelScope.launch { loadReplies() }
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

    /** Posts the draft with its linked mangas; [onComplete] runs once the reply stands in the list. */
    fun sendReply(onComplete: EntryPairSupplier) {
        val s = state.value
        val text = s.replyDraft.trim()
        if (text.isEmpty() || s.sendingReply) return
        screenModelScope.launch { SendMessageLambda(this@ThreadScreenModel, text, s, s.replyLinkedMangas, onComplete)(this) }
    }

    /** The mangas linked to the reply being written. */
    fun setReplyLinkedMangas(linked: List<LinkedMangaDto>) = updateState { copy(replyLinkedMangas = linked) }

    fun toggleLike() {
        screenModelScope.launch { ToggleStarLambda(this@ThreadScreenModel)() }
    }

    fun toggleFavorite() {
        screenModelScope.launch { ApplyLoadResultLambda(this@ThreadScreenModel).invoke() }
    }

    fun toggleReplyLike(replyId: String) {
        // An id no longer in the list ends the action with no request.
        val reply = state.value.replies.find { it.id == replyId } ?: return
        val was = reply.likedByMe == true
        screenModelScope.launch {
            runCatching { if (was) repository.unlikeReply(replyId) else repository.likeReply(replyId) }
                .onSuccess { r ->
                    val on = r.active ?: !was
                    val n = r.count ?: ((reply.likeCount ?: 0) + if (on) 1 else -1).coerceAtLeast(0)
                    updateState { copy(replies = replies.map { if (it.id == replyId) it.copy(likedByMe = on, likeCount = n) else it }) }
                }.onFailure { e ->
                    screenModelScope.launch { SendErrorLambda(e, this@ThreadScreenModel)() }
                    updateState { copy(error = e.toErrorMessage()) }
                }
        }
    }

    fun deleteReply(replyId: String) {
        screenModelScope.launch { DeleteReplyLambda(this@ThreadScreenModel, replyId)() }
    }

    /** Deletes the thread itself; threadRemoved tells the screen to leave. */
    fun deleteThread() {
        screenModelScope.launch { RefreshAction(this@ThreadScreenModel).run() }
    }

    /** Staff: pins or unpins the thread. */
    fun setPinned(pinned: Boolean) {
        screenModelScope.launch { RefreshAction2(this@ThreadScreenModel, pinned).run() }
    }

    /** Staff: marks the thread featured or not. */
    fun setFeatured(featured: Boolean) {
        screenModelScope.launch { ReloadAction(this@ThreadScreenModel, featured).run() }
    }

    /** Staff: the thread's status (visible, hidden, pending). */
    fun setStatus(status: String) {
        screenModelScope.launch { LoadErrorAction(this@ThreadScreenModel, status)() }
    }

    /** Staff: a reply's status; the replies are listed again under the current filter. */
    fun updateStatus(replyId: String, status: String) {
        screenModelScope.launch {
            runCatching { repository.setReplyStatus(replyId, CommunityUpdateContentStatusRequest(status)) }
                .onSuccess { loadReplies() }
                .onFailure { e ->
                    e.reportErrorCoroutine(this@ThreadScreenModel)
                    updateState { copy(error = e.toErrorMessage()) }
                }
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
                thread = null,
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
