/*
 * Builds one OkHttpClient that keeps its cookies in the WebView store, with a 5 MiB disk cache and
 * fixed timeouts, and exposes it under every client name callers use. Building it also configures
 * telemetry with the gateway URL and the app version.
 */
package eu.kanade.tachiyomi.network

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import app.telemetry3.TelemetryMetrics

/**
 * The app's shared OkHttp clients. Every client here shares one connection pool, cache and the
 * WebView cookie jar; callers add their own interceptors with newBuilder().
 */
class NetworkHelper(context: Context) {
    /**
     * The app's own package is always installed, so getPackageInfo finds it; a null versionName is
     * reported as unknown.
     */
    init {
        // The gateway's request metrics go to the telemetry collector beside it.
        TelemetryMetrics.configure(GatewayConfig.API_BASE_URL, context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown")
    }

    val cookieJar = WebViewCookieJar()

    /**
     * 5L * 1024 * 1024 is 5,242,880 bytes. callTimeout bounds the whole call, redirects included,
     * while the connect and read timeouts apply to each step.
     */
    val nonCloudflareClient: OkHttpClient = OkHttpClient.Builder()
        .cookieJar(cookieJar)
        .cache(Cache(File(context.cacheDir, "network_cache"), 5L * 1024 * 1024))
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .callTimeout(2, TimeUnit.MINUTES)
        .build()

    /**
     * A getter that returns the same object, so every name shares one pool, cache and cookie jar.
     */
    val client: OkHttpClient get() = nonCloudflareClient

    /** No challenge solver is bundled, so this is the same client as [nonCloudflareClient]. */
    val cloudflareClient: OkHttpClient get() = nonCloudflareClient
}
