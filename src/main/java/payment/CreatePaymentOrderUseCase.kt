/*
 * Creates a payment order through the repository and reports the outcome as a Result.
 */
package payment

import app.finance.ExtensionRepository
import model.PaymentOrder

/** Payment use case over the shared ExtensionRepository (AppModule gives both use cases the same one). */
class CreatePaymentOrderUseCase(
    private val repository: ExtensionRepository,
) {
    /** Creates an order for the package; it stays unpaid until paid outside the app. */
    suspend fun create(packageId: String, payType: String): Result<PaymentOrder> = runCatching {
        // Any exception the repository throws becomes Result.failure instead of reaching the
        // caller.
        repository.createPaymentOrder(packageId, payType)
    }
}
