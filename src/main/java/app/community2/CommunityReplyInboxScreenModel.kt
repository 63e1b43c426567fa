/*
 * Holds the reply inbox state and fills it from the community API in pages of 20. requestRefresh
 * sets a busy flag and launches LoadPageLambda for page 1. loadItems either replaces or appends
 * the items, derives the paging and counts from the response with fallbacks, clears every busy
 * flag and then marks all replies read. clearAll and markRead call the server from
 * screenModelScope coroutines. Only clearAll changes local state afterwards, and only when its
 * server call succeeds.
 */
package app.community2

import app.dto.CommunityApi
import app.dto.CommunityReplyInboxItemDto
import app.dto.CommunityReplyInboxReadRequest
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CommunityReplyInboxScreenModel : StateScreenModel<CommunityReplyInboxState>(
    CommunityReplyInboxState(
        loading = false,
        isRefreshing = false,
        loadingMore = false,
        items = emptyList(),
        page = 1,
        hasMore = false,
        total = 0,
        unreadTotal = 0,
        error = null,
    ),
) {
    /**
     * Gives code in the same module write access to the state.
     */
    internal val stateFlow get() = mutableState
    var loaded = false
    val repository: CommunityApi = ErrorMessages.apiService

    suspend fun loadItems(page: Int, append: Boolean) {
        val result = try {
            repository.listReplyInbox(page, 20)
        } catch (e: Throwable) {
            // A failed fetch keeps the current items and page, and clears all three busy flags so
            // no spinner stays on.
            mutableState.update { current ->
                current.copy(
                    error = ErrorMessages.toErrorMessage(e),
                    loading = false,
                    isRefreshing = false,
                    loadingMore = false,
                )
            }
            return
        }
        // When appending, the fetched page goes after the items already held, so newer results
        // come first.
        val itemListBuilder = if (append) {
            state.value.items + result.items.orEmpty()
        } else {
            result.items.orEmpty()
        }
        // If the response has no paging info, the requested page is kept and no further page is
        // assumed.
        val nextPage = result.page?.page ?: page
        val hasMore = result.page?.hasMore ?: false
        // Counts fall back to the merged list. For example, three items with one marked isRead
        // true give a total of 3 and an unreadTotal of 2, because a null isRead counts as unread.
        val total = result.total ?: itemListBuilder.size
        val unreadTotal = result.unreadTotal ?: itemListBuilder.count { it.isRead != true }
        mutableState.update { current ->
            current.copy(
                loading = false,
                isRefreshing = false,
                error = null,
                page = nextPage,
                hasMore = hasMore,
                total = total,
                unreadTotal = unreadTotal,
                items = itemListBuilder,
                loadingMore = false,
            )
        }
        // This runs after the state update, so the stored unreadTotal still shows the fetched
        // value, and any failure here is dropped.
        markAllRead()
    }
    fun requestRefresh() {
        val current = state.value
        // Skips the request while a first load or a refresh is running, so page 1 is never fetched
        // twice at once.
        if (current.loading || current.isRefreshing) return
        // The first load shows the full-screen spinner, later ones the refresh indicator.
        mutableState.update { it.copy(loading = it.items.isEmpty(), isRefreshing = it.items.isNotEmpty()) }
        screenModelScope.launch(block = LoadPageLambda(this, 1))
    }
    /** Marks every reply read (a request without ids). */
    suspend fun markAllRead() {
        runCatching { repository.markRepliesRead(CommunityReplyInboxReadRequest()) }
    }

    /** Empties the inbox on the server, then shows the empty list. */
    fun clearAll() {
        screenModelScope.launch {
            // The local list is emptied only after the server confirms. On failure the items stay
            // and only the error message is set.
            runCatching { repository.clearReplyInbox() }
                .onSuccess { mutableState.update { it.copy(items = emptyList(), total = 0, unreadTotal = 0, hasMore = false, error = null) } }
                .onFailure { e -> mutableState.update { it.copy(error = ErrorMessages.toErrorMessage(e)) } }
        }
    }

    /** A reply was opened: it is marked read (MarkBoardReadAction). */
    fun markRead(item: CommunityReplyInboxItemDto) {
        // Items without an id cannot be marked read and are ignored.
        val id = item.id ?: return
        screenModelScope.launch { MarkBoardReadAction(this@CommunityReplyInboxScreenModel, id)() }
    }
}
