/*
 * Waits one second, reports the payment outcome to the screen's optional completion callback, then
 * pops the current screen.
 */
package app.payment

import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.delay

class DelayedNavigatorPop(
    private val screenModel: PaymentWebViewScreen,
    private val success: Boolean,
    private val navigator: Navigator
) {
    suspend operator fun invoke() {
        delay(1000)
        screenModel.onPaymentComplete?.invoke(success)
        navigator.pop()
    }
}
