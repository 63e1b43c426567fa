/*
 * Fetches the payment packages of one product type and bundles them, as a Result, with the pay
 * methods on offer.
 */
package payment

import app.finance.ExtensionRepository
import app.ui.vip.PaymentMethod
import model.PaymentPackage
import product.ProductType

/** Payment use case over the shared ExtensionRepository (AppModule gives both use cases the same one). */
class GetPaymentPackagesUseCase(
    private val repository: ExtensionRepository,
) {
    /** The packages of one product type, with the pay types the app offers (id to label). */
    suspend fun await(type: ProductType): Result<PaymentPackages> = runCatching {
        // Only the package list comes from the repository. The pay types are always Alipay and
        // WeChat Pay, and tips is always empty.
        PaymentPackages(
            packages = repository.getPaymentPackages(type),
            availablePayTypes = mapOf(PaymentMethod.ALIPAY.value to "支付宝", PaymentMethod.WECHAT.value to "微信支付"),
            tips = emptyList(),
        )
    }
}

/**
 * The keys of availablePayTypes are PaymentMethod values and the values are their display labels.
 */
data class PaymentPackages(
    val packages: List<PaymentPackage>,
    val availablePayTypes: Map<String, String>,
    val tips: List<String>,
)
