package eu.kanade.tachiyomi.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Groups the gateway's OkHttp client with the Retrofit instance built on it.
 */
data class GatewayProxyClients(
    val client: OkHttpClient,
    val retrofitService: Retrofit,
)
