/*
 * Declares the Retrofit endpoints for wallet data and payment orders, with the response wrappers
 * they decode into.
 */
package app.dto

import model.PaymentOrder
import model.PaymentPackage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Wallet and payments on the gateway. */
interface WalletApi {
    /**
     * The type is sent as a query parameter and selects which packages the server lists.
     */
    @GET("payments/packages")
    suspend fun getPackages(@Query("type") type: String): PaymentPackageList

    /**
     * Paged by page number and page size, both sent as query parameters.
     */
    @GET("wallet/transactions")
    suspend fun getTransactions(@Query("page") page: Int, @Query("pageSize") pageSize: Int): WalletTransactionPage

    /**
     * Sends the chosen package id and payment method as the JSON body.
     */
    @POST("payments/orders")
    suspend fun createOrder(@Body request: CreateOrderRequest): PaymentOrder
}

/**
 * Defaults to an empty list when the response has no items.
 */
data class PaymentPackageList(val items: List<PaymentPackage> = emptyList())

/** A coin movement: positive [amount] credits, negative spends; [balance] is the balance after it. */
data class WalletTransaction(val id: String = "", val type: String = "", val title: String = "", val amount: Int = 0, val balance: Int = 0, val createdAt: String = "")

/**
 * The page is null when the response carries no paging block.
 */
data class WalletTransactionPage(val items: List<WalletTransaction> = emptyList(), val page: CommunityOffsetPage? = null)

/**
 * Both fields are required, so an order always names a package and a payment method.
 */
data class CreateOrderRequest(val packageId: String, val paymentMethod: String)
