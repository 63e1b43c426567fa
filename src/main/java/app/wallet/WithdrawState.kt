/*
 * Immutable withdraw screen state whose defaults describe a not-yet-loaded screen: no coins, a
 * 0.01 exchange rate, empty lists, no selection and no messages.
 */
package app.wallet

data class WithdrawState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val goldCoins: Int = 0,
    val exchangeRate: Double = 0.01,
    val withdrawalRules: List<WithdrawalTip> = emptyList(),
    val withdrawalPackages: List<ApiWithdrawalRule> = emptyList(),
    val selectedPackage: ApiWithdrawalRule? = null,
    val errorMessage: String? = null,
    val successMessage: String? = null,
)
