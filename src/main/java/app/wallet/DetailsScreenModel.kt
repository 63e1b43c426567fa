/*
 * Holds the state of a wallet screen with two tabs, coin details and withdrawal records, and turns
 * UI events into paged loads. Construction starts a wallet reload with isLoading set. Switching to
 * an empty tab loads it, OnLoginRequested refreshes the selected tab, and OnPurchaseCancelled
 * requests that tab's next page. Each tab's loads run in their own Job, which is cancelled before
 * a new one starts.
 */
package app.wallet

import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import app.finance.ExtensionRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import app.wallet.WalletServiceRef

class DetailsScreenModel: StateScreenModel<CoinWalletUiState>(CoinWalletUiState()) {
    internal val repository: ExtensionRepository = Injekt.getInstance(WalletServiceRef().type)

    /**
     * Kept per tab, so starting a load cancels only the earlier load of the same tab.
     */
    private var loadItemsJob: Job? = null
    private var loadDetailsJob: Job? = null
    init{
        initialize()
    }
    fun onEvent(event: DetailsEvent) {
        when (event) {
            is DetailsEvent.OnTabSelected -> {
                val previous = state.value.selectedTab
                // The tab is stored even when it is unchanged, so reselecting the current tab
                // writes state but returns before any load.
                mutableState.value = state.value.copy(selectedTab = event.tab)
                if (previous == event.tab) return
                when (event.tab) {
                    DetailsTab.DETAILS -> {
                        // Only auto-load when we have no data
                        if (state.value.coinDetails.isEmpty() && !state.value.isLoading && !state.value.isLoadingMore) {
                            loadItems(true)
                        }
                    }
                    DetailsTab.WITHDRAWAL_RECORDS -> {
                        // isLoading and isLoadingMore are shared by both tabs, so a load in flight
                        // on either tab skips this automatic load.
                        if (state.value.withdrawalRecords.isEmpty() && !state.value.isLoading && !state.value.isLoadingMore) {
                            loadDetails(true)
                        }
                    }
                }
            }
            is OnLoginRequested -> {
                // Always a refresh (isRefresh true) of whichever tab is selected.
                when (state.value.selectedTab) {
                    DetailsTab.DETAILS -> loadItems(true)
                    DetailsTab.WITHDRAWAL_RECORDS -> loadDetails(true)
                }
            }
            is OnPurchaseCancelled -> {
                // Load the next page of the selected tab when more items are available
                if (state.value.isLoading || state.value.isLoadingMore) return
                val hasMore = when (state.value.selectedTab) {
                    DetailsTab.DETAILS -> state.value.coinDetailsHasMore
                    DetailsTab.WITHDRAWAL_RECORDS -> state.value.withdrawalHasMore
                }
                // When hasMore is false for the selected tab, no request is made.
                if (!hasMore) return
                when (state.value.selectedTab) {
                    DetailsTab.DETAILS -> loadItems(false)
                    DetailsTab.WITHDRAWAL_RECORDS -> loadDetails(false)
                }
            }
        }
    }


    private fun loadItems(isRefresh: Boolean){
        // Cancelling first leaves at most one details load running, so a refresh replaces a
        // pending next-page load.
        loadItemsJob?.cancel()
        loadItemsJob = screenModelScope.launch {
            LoadTransactionsPage(isRefresh, this@DetailsScreenModel).run()
        }
    }

    private fun initialize(){
        // This is set before the launch, so until it is cleared, tab auto-loads and paging are
        // skipped.
        mutableState.value = state.value.copy(isLoading = true)
        screenModelScope.launch {
            ReloadWalletAction(this@DetailsScreenModel).run()

        }
    }

    private fun loadDetails(isRefresh: Boolean){
        // Same cancel-then-launch pattern as loadItems, but on the withdrawal job.
        loadDetailsJob?.cancel()
        loadDetailsJob = screenModelScope.launch {
            WalletRefresher(isRefresh, this@DetailsScreenModel).refresh()

        }
    }

}
