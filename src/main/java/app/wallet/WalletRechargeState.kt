package app.wallet

import app.ui.vip.PaymentMethod
import model.PaymentPackage

/** The recharge tabs of the wallet. */
enum class RechargeTab { COIN, TICKET, VIP }

/** The wallet page: balance, the packages of each recharge tab, the chosen pay method and load state. */
data class WalletRechargeState(
    val balance: WalletBalance,
    val currentTab: RechargeTab,
    val coinPackages: List<PaymentPackage>,
    val ticketPackages: List<PaymentPackage>,
    val vipPackages: List<PaymentPackage>,
    val paymentMethod: PaymentMethod,
    val isLoading: Boolean,
    val error: String?,
    val currentCoins: Int,
    val currentTickets: Int,
    val tips: List<String>,
) {
    /** The balance as the wallet page reads it. */
    val wallet: WalletBalance get() = balance
}
