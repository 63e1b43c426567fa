/*
 * Loads the first page of withdrawal records into the DetailsScreenModel state, or appends the
 * next page. An initial load resets paging and balances. A later call adds a page only if no
 * load-more is already running. Success and failure both clear the two loading flags.
 */
package app.wallet

import app.finance.WithdrawalRecordsData

class WalletRefresher(private val initialLoad: Boolean, private val screenModel: DetailsScreenModel) {

    suspend fun refresh() {
        try {
            if (!initialLoad) kotlinx.coroutines.delay(100)
            val s = screenModel.state.value
            if (initialLoad) {
                screenModel.mutableState.value = s.copy(isLoading = true, withdrawalPage = 1)
            } else {
                // A load-more already in progress makes this call return without changing state,
                // so a page is not appended twice.
                if (s.isLoadingMore) return
                screenModel.mutableState.value = s.copy(isLoadingMore = true)
            }
            // The page counter advances from the snapshot, so withdrawalPage 2 becomes 3; an
            // initial load records page 1.
            val nextPage = if (initialLoad) 1 else s.withdrawalPage + 1
            val result = Result.success(WithdrawalRecordsData())
            if (result.isSuccess) {
                val data = result.getOrNull() ?: WithdrawalRecordsData()
                val incoming = data.records
                val merged = if (!initialLoad) s.withdrawalRecords.let { cur -> (cur + incoming) } else incoming
                // Coin and RMB amounts come from the response only on an initial load; later pages
                // keep the current values.
                val newCoins = if (initialLoad) data.currentCoins else screenModel.state.value.currentCoins
                val newRmb = if (initialLoad) data.currentRmb else screenModel.state.value.currentRmb
                screenModel.mutableState.value = screenModel.state.value.copy(
                    isLoading = false, isLoadingMore = false, currentCoins = newCoins, currentRmb = newRmb,
                    withdrawalRecords = merged, withdrawalPage = nextPage, withdrawalHasMore = data.hasMore, error = null,
                )
            } else {
                screenModel.mutableState.value = screenModel.state.value.copy(
                    isLoading = false, isLoadingMore = false, error = result.exceptionOrNull()?.message ?: "",
                )
            }
        } catch (e: Exception) {
            screenModel.mutableState.value = screenModel.state.value.copy(isLoading = false, isLoadingMore = false, error = e.message ?: "")
        }
    }
}
