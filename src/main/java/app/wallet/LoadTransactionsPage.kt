/*
 * Loads one page of coin detail records into a DetailsScreenModel's state: a refresh restarts from
 * page 1, and a load-more appends the next page. It sets a loading flag, asks viewModel.repository
 * for the page, then writes the merged list, page number, hasMore flag and error back through
 * viewModel.mutableState. A failed result or a thrown exception clears both loading flags and sets
 * an error message.
 */
package app.wallet

import app.finance.CoinDetailsData
import kotlinx.coroutines.delay

class LoadTransactionsPage(private val refresh: Boolean, private val viewModel: DetailsScreenModel) {
    suspend fun run() {
        try {
            // Only load-more waits 100 ms, so previousState is read after that wait.
            if (!refresh) {
                delay(100)
            }
            val previousState = viewModel.state.value
            // Example: with coinDetailsPage = 3, loading more asks for page 4, while a refresh
            // always asks for page 1.
            val nextPage = if (refresh) 1 else (previousState.coinDetailsPage + 1)
            if (refresh) {
                viewModel.mutableState.value = previousState.copy(
                    isLoading = true,
                    coinDetailsPage = 1
                )
            } else if (!previousState.isLoadingMore) {
                viewModel.mutableState.value = previousState.copy(
                    isLoadingMore = true
                )
            } else {
                // A load-more that starts while another is still marked in progress returns
                // without touching state; a refresh never stops here.
                return
            }
            val result = viewModel.repository.getCoinDetails(nextPage)
            if (result.isSuccess) {
                // A success that carries no value falls back to a default CoinDetailsData().
                val data = result.getOrNull() ?: CoinDetailsData()
                val records = data.records
                // New records go after the existing list, so a page loaded later appears last; a
                // refresh drops the old list entirely.
                val merged = if (refresh) records else (previousState.coinDetails ?: emptyList()) + records
                // A refresh resets the totals; loading more keeps the current ones.
                val totalCoins = if (refresh) 0 else viewModel.state.value.totalCoins
                val totalAmount = if (refresh) 0.0 else viewModel.state.value.totalAmount
                // State is read again here, so fields that changed during the request and are not
                // listed below are kept.
                val nextState = viewModel.state.value
                viewModel.mutableState.value = nextState.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    totalCoins = totalCoins,
                    totalAmount = totalAmount,
                    coinDetails = merged,
                    coinDetailsPage = nextPage,
                    coinDetailsHasMore = data.hasMore,
                    error = null
                )
            } else {
                // After a failed load-more, coinDetailsPage is unchanged, so the next load-more
                // requests the same page again.
                viewModel.mutableState.value = viewModel.state.value.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    error = (result.exceptionOrNull()?.message ?: "加载失败")
                )
            }
        } catch (e: Exception) {
            viewModel.mutableState.value = viewModel.state.value.copy(
                isLoading = false,
                isLoadingMore = false,
                error = (e.message ?: "加载异常")
            )
        }
    }
}
