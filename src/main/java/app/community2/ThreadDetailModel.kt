package app.community2

import app.dto.CommunityApi
import app.prefs.AccountUserPreferences
import user.UserRepository
import retrofit2.HttpException
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * State holds one board's thread list (listBoardThreads of boardId).
 */
class ThreadDetailModel(private val boardId: String) : StateScreenModel<CommunityThreadFeedState>(CommunityThreadFeedState()) {
    internal val stateFlow get() = mutableState
    val repository: CommunityApi = ErrorMessages.apiService
    val draftSource: AccountUserPreferences = Injekt.get()
    val preferences: UserRepository = Injekt.get()

    /** Set when a thread was posted from this feed, so the feed reloads when shown again. */
    var refreshOnReturn = false
    /**
     * Guards refresh against overlapping runs; it is set and cleared only inside refresh, so
     * loadReplies and reloadReplies called directly bypass it.
     */
    internal var repliesInFlight = false

    init {
        screenModelScope.launch { InitLoadThreadLambda(this@ThreadDetailModel)() }
        // A sign-out empties the list, a sign-in while it asks for one reloads it (ToggleFlowCollector mode 2).
        screenModelScope.launch { InitLoadRepliesLambda(this@ThreadDetailModel)() }
    }

    fun updateState(block: (CommunityThreadFeedState) -> CommunityThreadFeedState) = mutableState.update(block)

    fun clearMessage() = mutableState.update { it.copy(snackbarMessage = null) }

    /** Changing the sort reloads the first page. */
    fun setSort(sort: String) {
        mutableState.update { it.copy(sort = sort) }
        screenModelScope.launch { ValidateInputAction(this@ThreadDetailModel)() }
    }

    /** Staff only: null is the default (visible) filter. */
    fun setStatusFilter(status: String?) {
        mutableState.update { it.copy(statusFilter = status) }
        screenModelScope.launch { ValidateInputAction(this@ThreadDetailModel)() }
    }

    /** A thread's like in the list (ScreenModelActionLambda 0). */
    suspend fun toggleLike(threadId: String) = ToggleItemAction(this, threadId).run()

    /** A thread's favourite in the list (ScreenModelActionLambda 1). */
    suspend fun toggleFavorite(threadId: String) = ListItemUpdateLambda(this, threadId)()

    /** Staff: pins a thread of the list, or unpins it (community2.ScreenActionHandler kind 0). */
    suspend fun loadItem(threadId: String, pinned: Boolean) = LoadItemAction(this, threadId, pinned).run()

    /** Staff: features a thread of the list, or not (ScreenActionHandler kind 1). */
    suspend fun loadDetails(threadId: String, featured: Boolean) = DetailsLoadAction(this, threadId, featured).run()

    /** Staff: a thread's status, visible, hidden or pending (ScreenActionHandler's other kinds). */
    suspend fun saveFailure(threadId: String, status: String) = SaveFailureAction(this, threadId, status)()

    /** Appends the next page; ignored while a page loads or when there is none. */
    fun loadMore() {
        val s = mutableState.value
        if (s.loading || s.loadingMore || s.isRefreshing || !s.hasMore || s.nextCursor == null) return
        screenModelScope.launch { CommunityLoadAction(this@ThreadDetailModel, s).run() }
    }

    fun deleteThread(threadId: String) {
        screenModelScope.launch { CommunityThreadDeleteAction(this@ThreadDetailModel, threadId).run() }
    }

    fun refresh() {
        screenModelScope.launch {
            // A refresh requested while one is running is dropped, not queued.
            if (repliesInFlight) return@launch
            repliesInFlight = true
            // The staff flag comes from the community session (the stored one, else the server's);
            // only staff send a status filter.
            val isStaff = draftSource.loadCommunitySession()?.isStaff
                ?: runCatching { repository.getSession().isStaff }.getOrNull() == true
            mutableState.update { it.copy(loading = true, isRefreshing = it.threads.isNotEmpty(), isStaff = isStaff, error = null, requiresLogin = false) }
            loadReplies(cursor = null, append = false, silent = true)
            repliesInFlight = false
        }
    }

    /**
     * Loads a page of threads. With [append] the loaded items follow the current list;
     * with [silent] the refreshing flag is cleared once the request completes.
     */
    suspend fun loadReplies(
        cursor: String?,
        append: Boolean,
        silent: Boolean,
    ) {
        // Gate the thread tree behind login: a guest gets a "requires sign-in" state.
        if (draftSource.getUserToken().isBlank()) {
            // With no token, no request is made; the list is emptied and requiresLogin is set.
            clearReplies()
            return
        }
        val sort = mutableState.value.sort
        // Only staff send the status filter; everyone else gets an unfiltered list.
        val status = if (mutableState.value.isStaff) {
            mutableState.value.statusFilter
        } else {
            null
        }
        runCatching {
            repository.listBoardThreads(
                boardId = boardId,
                sort = sort,
                status = status,
                cursor = cursor,
                limit = 20,
            )
        }
            .onSuccess { response ->
                val pageInfo = response.page
                // A missing items list is treated as an empty page.
                val replies = response.items.orEmpty()
                mutableState.update {
                    // With append the new page follows the current threads, so 20 loaded onto 40
                    // existing gives 60 with the new ones last.
                    it.copy(
                        threads = if (append) it.threads + replies else replies,
                        loading = false,
                        loadingMore = false,
                        isRefreshing = if (silent) false else it.isRefreshing,
                        nextCursor = pageInfo?.nextCursor,
                        hasMore = pageInfo?.hasMore == true,
                        requiresLogin = false,
                    )
                }
            }.onFailure { error ->
                screenModelScope.launch { ReportErrorLambda(error, this@ThreadDetailModel)(this) }
                // Existing threads are kept on failure; requiresLogin is recomputed in case the
                // token was cleared while the request ran.
                mutableState.update {
                    it.copy(
                        loading = false,
                        loadingMore = false,
                        isRefreshing = if (silent) false else it.isRefreshing,
                        error = ErrorMessages.toErrorMessage(error),
                        requiresLogin = draftSource.getUserToken().isBlank() || (error as? HttpException)?.code() == 401,
                    )
                }
            }
    }

    /** Reloads the first page of threads without the login gate; a failure only sets the error. */
    suspend fun reloadReplies() {
        // Unlike loadReplies, this never resets isRefreshing or requiresLogin, and a failure
        // leaves loading flags as they were.
        val status = if (mutableState.value.isStaff) {
            mutableState.value.statusFilter
        } else {
            null
        }
        val sort = mutableState.value.sort
        runCatching {
            repository.listBoardThreads(
                boardId = boardId,
                sort = sort,
                status = status,
                cursor = null,
                limit = 20,
            )
        }
            .onSuccess { response ->
                val pageInfo = response.page
                val replies = response.items.orEmpty()
                mutableState.update {
                    it.copy(
                        threads = replies,
                        loading = false,
                        loadingMore = false,
                        nextCursor = pageInfo?.nextCursor,
                        hasMore = pageInfo?.hasMore == true,
                    )
                }
            }.onFailure { error ->
                mutableState.update {
                    it.copy(error = ErrorMessages.toErrorMessage(error))
                }
            }
    }

    /** Resets the tree to the logged-out state (empty, pending sign-in). */
    fun clearReplies() {
        // Also drops isStaff, so a later sign-in does not reuse a staff status filter.
        mutableState.update {
            it.copy(
                loading = false,
                loadingMore = false,
                threads = emptyList(),
                nextCursor = null,
                hasMore = false,
                error = null,
                isStaff = false,
                isRefreshing = false,
                requiresLogin = true,
            )
        }
    }
}
