package app.dto

import model.PaymentOrder
import model.PaymentPackage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Wallet and payments on the gateway. */
interface WalletApi {
    @GET("payments/packages")
    suspend fun getPackages(@Query("type") type: String): PaymentPackageList

    @POST("payments/orders")
    suspend fun createOrder(@Body request: CreateOrderRequest): PaymentOrder
}

data class PaymentPackageList(val items: List<PaymentPackage> = emptyList())

data class CreateOrderRequest(val packageId: String, val paymentMethod: String)
