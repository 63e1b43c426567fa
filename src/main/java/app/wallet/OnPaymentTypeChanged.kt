/*
 * Recharge event carrying a newly chosen payment type string.
 */
package app.wallet

data class OnPaymentTypeChanged(val payType: String) : CoinRechargeEvent()
