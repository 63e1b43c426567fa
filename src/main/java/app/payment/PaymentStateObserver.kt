/*
 * Checks the shared payment result once: an empty state returns normally, any stored result
 * throws, and onResult is never called.
 */
package app.payment

import androidx.compose.runtime.MutableState

class PaymentStateObserver(
    private val onResult: (Any?, Any?) -> Any?,
    private val statePayment: MutableState<PaymentResult?>
) {
    suspend operator fun invoke() {
        val paymentResult = statePayment.value
        // Any stored result aborts with an exception
        if (paymentResult != null) {
            throw NullPointerException()
        }
    }
}
