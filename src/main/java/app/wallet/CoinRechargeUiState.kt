/*
 * Snapshot of the coin recharge screen: balance, texts, packages with a selected index and
 * package, payment types grouped under string keys, and pending error or success messages.
 */
package app.wallet

import app.finance.AvailablePayTypeModel

data class CoinRechargeUiState(
    val isLoading: Boolean,
    val currentCoins: Int,
    val description: String,
    val tips: List<String>,
    val rechargePackages: List<RechargePackage>,
    val selectedIndex: Int,
    val selectedPackage: RechargePackage? = null,
    val availablePayTypes: Map<String, List<AvailablePayTypeModel>>,
    val showPaymentOptions: Boolean,
    val selectedPaymentType: String,
    val error: String?,
    val successMessage: String?,
)
