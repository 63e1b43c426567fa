/*
 * Holds one page of withdrawal history records, a flag for further pages, and current coin and RMB
 * balances.
 */
package app.finance

data class WithdrawalRecordsData(
    val records: List<WithdrawalHistoryModel> = emptyList(),
    val hasMore: Boolean = false,
    val currentCoins: Int = 0,
    val currentRmb: Double = 0.0,
)
