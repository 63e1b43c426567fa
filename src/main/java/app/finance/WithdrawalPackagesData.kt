/*
 * Carries the gold coin balance, an exchange rate, withdrawal packages and tips, each defaulting
 * to zero or empty.
 */
package app.finance

data class WithdrawalPackagesData(
    val goldCoins: Int = 0,
    val exchangeRate: Double = 0.0,
    val packages: List<WithdrawalPackageModel> = emptyList(),
    val tips: List<TipsModel> = emptyList(),
)
