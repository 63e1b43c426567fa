package app.finance

import app.dto.CreateOrderRequest
import app.dto.WalletApi
import app.community2.toErrorMessage
import eu.kanade.tachiyomi.network.GatewayProxyClients
import model.PaymentOrder
import model.PaymentPackage
import product.ProductType
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The wallet and payment repository. AppModule binds it to EmptyMarker, which adds no members:
 * the calls below go to the gateway's payments endpoints through [WalletApi].
 */
interface ExtensionRepository {
    val walletApi: WalletApi
        get() = Injekt.get<GatewayProxyClients>().retrofitService.create(WalletApi::class.java)

    val financeApi: FinanceApi
        get() = Injekt.get<GatewayProxyClients>().retrofitService.create(FinanceApi::class.java)

    /** The recharge page: coin packages, the ways to pay, the balance and tips. */
    suspend fun getPaymentPackagesData(): Result<PaymentPackagesData> = runCatching { financeApi.getRecharge() }

    /** What can be withdrawn: the gold coins, the rate, the amounts and tips. */
    suspend fun getWithdrawalPackages(): Result<WithdrawalPackagesData> = runCatching { financeApi.getWithdrawalPackages() }

    /** Asks to withdraw a package's amount; the server checks the withdrawal password and the balance. */
    suspend fun applyWithdrawal(packageId: String, password: String): Result<String> =
        runCatching { financeApi.applyWithdrawal(WithdrawalRequest(packageId, password)).message }
            .recoverCatching { throw IllegalStateException(it.toErrorMessage(), it) }

    suspend fun getPaymentPackages(type: ProductType): List<PaymentPackage> = walletApi.getPackages(type.value).items

    suspend fun getTransactions(page: Int, pageSize: Int = 20) = walletApi.getTransactions(page, pageSize)

    /** One page of the coin details (the wallet's transactions, newest first). */
    suspend fun getCoinDetails(page: Int): Result<CoinDetailsData> = runCatching {
        val result = getTransactions(page)
        CoinDetailsData(result.items.map { CoinDetailsModel(it.id, it.type, it.title, it.amount, it.balance, it.createdAt) }, result.page?.hasMore == true)
    }

    /** The order comes back unpaid; paying it happens outside the app. */
    suspend fun createPaymentOrder(packageId: String, paymentMethod: String): PaymentOrder =
        walletApi.createOrder(CreateOrderRequest(packageId, paymentMethod))
}

/** The gateway's recharge and withdrawal endpoints. */
interface FinanceApi {
    @GET("payments/recharge")
    suspend fun getRecharge(): PaymentPackagesData

    @GET("wallet/withdrawals/packages")
    suspend fun getWithdrawalPackages(): WithdrawalPackagesData

    @POST("wallet/withdrawals")
    suspend fun applyWithdrawal(@Body request: WithdrawalRequest): WithdrawalResult
}

data class WithdrawalRequest(val packageId: String, val password: String)

data class WithdrawalResult(val message: String = "")
