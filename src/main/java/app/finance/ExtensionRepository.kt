package app.finance

import app.dto.CreateOrderRequest
import app.dto.WalletApi
import eu.kanade.tachiyomi.network.GatewayProxyClients
import model.PaymentOrder
import model.PaymentPackage
import product.ProductType
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The wallet and payment repository. AppModule binds it to EmptyMarker, which adds no members:
 * the calls below go to the gateway's payments endpoints through [WalletApi].
 */
interface ExtensionRepository {
    val walletApi: WalletApi
        get() = Injekt.get<GatewayProxyClients>().retrofitService.create(WalletApi::class.java)

    suspend fun getPaymentPackages(type: ProductType): List<PaymentPackage> = walletApi.getPackages(type.value).items

    suspend fun getTransactions(page: Int, pageSize: Int = 20) = walletApi.getTransactions(page, pageSize)

    /** The order comes back unpaid; paying it happens outside the app. */
    suspend fun createPaymentOrder(packageId: String, paymentMethod: String): PaymentOrder =
        walletApi.createOrder(CreateOrderRequest(packageId, paymentMethod))
}
