/*
 * Holds one page of coin records, a flag for further pages, and the current coin and RMB balances;
 * every field defaults to empty or zero.
 */
package app.finance

data class CoinDetailsData(
    val records: List<CoinDetailsModel> = emptyList(),
    val hasMore: Boolean = false,
    val currentCoins: Int = 0,
    val currentRmb: Double = 0.0,
)
