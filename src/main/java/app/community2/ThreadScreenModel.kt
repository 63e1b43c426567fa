package app.community2

import app.dto.CommunityThreadDto
import app.prefs.AccountUserPreferences
import app.user.UserRepository
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class ThreadScreenModel(
    val threadId: String,
    initialThread: CommunityThreadDto?,
) : StateScreenModel<CommunityThreadDetailState>(
        CommunityThreadDetailState(
            loading = false,
            thread = initialThread,
            replies = emptyList(),
            repliesHasMore = false,
            replySort = "oldest",
            replyDraft = "",
            loadingReplies = initialThread != null,
            canWriteLibrary = false,
        ),
    ) {
    val repository = communityApi()
    val settings = Injekt.get<AccountUserPreferences>()
    val userRepository = Injekt.get<UserRepository>()

    /**
     * The first page is fetched with no cursor, replacing any replies; observation starts at once
     * without waiting for it.
     */
    init {
        screenModelScope.launch {
            fetchMessages(
                cursor = null,
                append = false,
                refreshing = false,
            )
        }
        startObserving()
    }

    fun startObserving() {
        screenModelScope.launch {
            refreshThreads()
        }
    }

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
                val page = response.pageInfo
                // A missing item list is treated as an empty page, so the replies are cleared
                // rather than left stale.
                val currentReplies = response.itemsList ?: emptyList()
                updateState {
                    copy(
                        loading = false,
                        loadingReplies = false,
                        loadingMoreReplies = false,
                        isRefreshing = if (refreshing) false else isRefreshing,
                        needsLogin = false,
                        replies = if (append) currentReplies + replies else currentReplies,
                        replyCursor = page?.nextCursor,
                        repliesHasMore = page?.hasMore == true,
                    )
                }
            }.onFailure { error ->
                screenModelScope.launch { app.community2.ReportSourceErrorAction(this@ThreadScreenModel) }
                updateState {
                    copy(
                        loading = false,
                        loadingReplies = false,
                        loadingMoreReplies = false,
                        error = error.toErrorMessage(),
                        isRefreshing = if (refreshing) false else isRefreshing,
                        needsLogin = settings.userToken.isBlank(),
                    )
                }
            }
    }

    fun reload() {
        screenModelScope.launch {
            fetchMessages(
                cursor = null,
                append = false,
                refreshing = true,
            )
        }
    }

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

    fun openMessage(messageId: String?) {
        screenModelScope.launch {
            markAccountChat(messageId = messageId)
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
                needsLogin = true,
                replies = emptyList(),
                replyCursor = null,
                repliesHasMore = false,
                isStaff = false,
                canWriteLibrary = false,
            )
        }

    companion object {
        private const val PAGE_LIMIT = 30
    }
}
