/*
 * Lazy-list item that draws one of two payment sections from the same state. Kind 0 shows the
 * payment method section, and any other kind shows the purchase bar, which also gets the selected
 * package. Both send selections to onSelect.
 */
package app.ui.vip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class VipPurchaseLazyItem(
    @JvmField val state: InfoState,
    @JvmField val onSelect: (Any) -> Unit,
    @JvmField val kind: Int,
) : (LazyItemScope, Any?, Int) -> Unit {
    @Composable
    override fun invoke(items: LazyItemScope, composer: Any?, changed: Int) {
        when (kind) {
            0 -> PaymentComposables.PaymentMethodSection(state.selectedPaymentMethod, onSelect, composer, 0)
            else -> PaymentComposables.PurchaseBar(state.selectedPaymentMethod, state.selectedPackage, onSelect, composer, 0)
        }
    }
}
