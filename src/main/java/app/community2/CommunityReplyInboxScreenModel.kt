package app.community2

import app.dto.CommunityApi
import app.notify.FileUtils
import app.prefs.AccountUserPreferences
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import eu.kanade.tachiyomi.network.NetworkHelper2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Starts idle with an empty list on page 1; nothing loads until loadItems or requestRefresh runs.
 */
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
    var loaded = false
    private val repository: CommunityApi = ErrorMessages.apiService
    private val networkService: AccountUserPreferences = Injekt.get()

    /**
     * Fetches pages of 20 replies. On failure it records the error, clears every loading flag and
     * keeps the existing items.
     */
    suspend fun loadItems(page: Int, append: Boolean) {
        val result = try {
            repository.listReplyInbox(page, 20)
        } catch (e: Throwable) {
            FileUtils.reportError(e, networkService)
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
        // When appending, the fetched page goes before the items already held, so newer results
        // come first.
        val itemListBuilder = if (append) {
            result.itemsValue.orEmpty() + state.value.items
        } else {
            result.itemsValue.orEmpty()
        }
        // If the response has no paging info, the requested page is kept and hasMore becomes
        // false.
        val nextPage = result.pageValue?.page ?: page
        val hasMore = result.pageValue?.hasMore ?: false
        // Uses the server's totals when present. Otherwise it counts the merged list, and any item
        // whose read flag is not true counts as unread.
        val total = result.totalValue ?: itemListBuilder.size
        val unreadTotal = result.unreadTotalValue ?: itemListBuilder.count { it.isReadValue != true }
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
        // Runs only after the state update, so a successful load always marks the inbox read. A
        // failure here is swallowed.
        markAllRead()
    }
    fun requestRefresh() {
        val current = state.value
        // Skips the request while a load or refresh is already running, so refreshes don't pile
        // up.
        if (current.loading || current.isRefreshing) return
        screenModelScope.launch { loadItems(page = 1, append = false) }
    }
    suspend fun markAllRead() {
        runCatching { NetworkHelper2.markAllRead(networkService) }
    }
}
