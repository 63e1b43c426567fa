/*
 * Applies a payment outcome to recharge state: success resets selection to index 1, clears package
 * and success message, then refreshes coins in its own coroutine; failure sets a cancellation
 * error key.
 */
package app.wallet

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

internal fun CoinRechargeScreenModel.onPaymentResult(success: Boolean) {
    screenModelScope.launch {
        if (success) {
            mutableState.value = state.value.copy(
                selectedIndex = 1,
                selectedPackage = null,
                successMessage = null,
            )
            screenModelScope.launch { refreshCoins() }
        } else {
            mutableState.value = state.value.copy(error = "payment_cancelled")
        }
    }
}
