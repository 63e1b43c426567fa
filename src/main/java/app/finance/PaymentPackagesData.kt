/*
 * Groups payment packages, pay types keyed by string, coin and ticket counts, an untyped VIP
 * status and tips, all defaulting to empty, zero or null.
 */
package app.finance

data class PaymentPackagesData(
    val packages: List<PaymentPackageModel> = emptyList(),
    val availablePayTypes: Map<String, List<AvailablePayTypeModel>> = emptyMap(),
    val currentCoins: Int = 0,
    val currentTickets: Int = 0,
    val vipStatus: Any? = null,
    val tips: List<TipsModel> = emptyList()
)
