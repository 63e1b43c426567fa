package eu.kanade.tachiyomi.network

import cn.DefaultImageParams
import okhttp3.OkHttpClient

/**
 * Groups an OkHttp client with the companion DefaultImageParams value.
 */
data class GatewayProxyClients(
    val okHttp: OkHttpClient,
    val retrofit: DefaultImageParams,
)
