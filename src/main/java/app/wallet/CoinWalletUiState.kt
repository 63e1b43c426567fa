package app.wallet

import app.finance.CoinDetailsModel
import app.finance.WithdrawalHistoryModel

/** The coin wallet's two lists (coin details, withdrawal records), each with its page and whether more pages follow. */
data class CoinWalletUiState(
    val selectedTab: DetailsTab = DetailsTab.DETAILS,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val coinDetails: List<CoinDetailsModel> = emptyList(),
    val coinDetailsPage: Int = 1,
    val coinDetailsHasMore: Boolean = false,
    val totalCoins: Int = 0,
    val totalAmount: Double = 0.0,
    val withdrawalRecords: List<WithdrawalHistoryModel> = emptyList(),
    val withdrawalPage: Int = 1,
    val withdrawalHasMore: Boolean = false,
    val currentCoins: Int = 0,
    val currentRmb: Double = 0.0,
    val error: String? = null,
)
