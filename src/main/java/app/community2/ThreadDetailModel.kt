package app.community2

import app.dto.CommunityApi
import app.prefs.AccountUserPreferences
import app.repository.UserRepository
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * State holds one board's thread list; boardId is passed as the threadId of every
 * listThreadReplies call.
 */
class ThreadDetailModel(private val boardId: String) : StateScreenModel<CommunityThreadFeedState>(CommunityThreadFeedState()) {
    private val repository: CommunityApi = ErrorMessages.getApiService()
    private val draftSource: AccountUserPreferences = Injekt.get()
    private val preferences: UserRepository = Injekt.get()
    /**
     * Guards refresh against overlapping runs; it is set and cleared only inside refresh, so
     * loadReplies and reloadReplies called directly bypass it.
     */
    private var repliesInFlight = false

    init {
        screenModelScope.launch {
            // The sort preference drives loading: each emitted value is stored in state and
            // triggers a refresh, so a later change reloads the list.
            preferences.communityFeedSort().changes().collect { sort ->
                mutableState.update { it.copy(sort = sort) }
                refresh()
            }
        }
        screenModelScope.launch {
            // A failed access lookup leaves forumAccess null instead of failing the screen.
            val response = runCatching { repository.getForumUserAccessMe() }.getOrNull()
            mutableState.update { it.copy(forumAccess = response) }
        }
    }

    fun refresh() {
        screenModelScope.launch {
            // A refresh requested while one is running is dropped, not queued.
            if (repliesInFlight) return@launch
            repliesInFlight = true
            mutableState.update { it.copy(threadsLoading = true, isRefreshing = true, error = null, requiresLogin = false) }
            loadReplies(cursor = null, keepExisting = false, isRefresh = true)
            repliesInFlight = false
        }
    }

    /**
     * Loads a page of threads. With [keepExisting] the loaded items are combined with the current list;
     * with [isRefresh] the refreshing flag is cleared once the request completes.
     */
    suspend fun loadReplies(
        cursor: String?,
        keepExisting: Boolean,
        isRefresh: Boolean,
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
            repository.listThreadReplies(
                threadId = boardId,
                sort = sort,
                status = status,
                cursor = cursor,
                limit = 20,
            )
        }
            .onSuccess { response ->
                val pageInfo = response.pageValue()
                // A missing items list is treated as an empty page.
                val replies = response.itemsValue().orEmpty()
                mutableState.update {
                    // With keepExisting the new page goes in front of the current threads, so 20
                    // loaded onto 40 existing gives 60 with the new ones first.
                    it.copy(
                        threads = if (keepExisting) replies + it.threads else replies,
                        threadsLoading = false,
                        loadingMore = false,
                        isRefreshing = if (isRefresh) false else it.isRefreshing,
                        nextCursor = pageInfo?.nextCursorValue(),
                        hasMore = pageInfo?.hasMoreValue() == true,
                        requiresLogin = false,
                    )
                }
            }.onFailure { error ->
                screenModelScope.launch { Logger.e(error) { "Failed to load community thread list: ${error.message}" } }
                // Existing threads are kept on failure; requiresLogin is recomputed in case the
                // token was cleared while the request ran.
                mutableState.update {
                    it.copy(
                        threadsLoading = false,
                        loadingMore = false,
                        isRefreshing = if (isRefresh) false else it.isRefreshing,
                        error = ErrorMessages.toErrorMessage(error),
                        requiresLogin = draftSource.getUserToken().isBlank(),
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
            repository.listThreadReplies(
                threadId = boardId,
                sort = sort,
                status = status,
                cursor = null,
                limit = 20,
            )
        }
            .onSuccess { response ->
                val pageInfo = response.pageValue()
                val replies = response.itemsValue().orEmpty()
                mutableState.update {
                    it.copy(
                        threads = replies,
                        threadsLoading = false,
                        loadingMore = false,
                        nextCursor = pageInfo?.nextCursorValue(),
                        hasMore = pageInfo?.hasMoreValue() == true,
                    )
                }
            }.onFailure { error ->
                screenModelScope.launch { Logger.e(error) { "Failed to load community thread list: ${error.message}" } }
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
                threadsLoading = false,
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
