package eu.kanade.tachiyomi.network

/**
 * Where the gateway lives and the key its envelopes are sealed with. Read from the system
 * properties gateway.baseUrl and gateway.appKey; the defaults point at a gateway on this machine.
 */
object GatewayConfig {
    /** Always ends in "/", as Retrofit requires of a base URL. */
    val API_BASE_URL: String
        get() = System.getProperty("gateway.baseUrl", "http://127.0.0.1:8080/").let { if (it.endsWith("/")) it else "$it/" }

    /**
     * Read on every access, like the URL.
     */
    val APP_KEY: String
        get() = System.getProperty("gateway.appKey", "dev-gateway-key")
}
