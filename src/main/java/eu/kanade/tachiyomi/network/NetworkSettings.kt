package eu.kanade.tachiyomi.network

/** The gateway the proxy sources call and the key their envelopes are sealed with (from [GatewayConfig]). */
object NetworkSettings {
    /** Without the trailing "/", as callers append "/api/...". */
    val BASE_URL: String get() = GatewayConfig.API_BASE_URL.trimEnd('/')

    /**
     * Read on every access, so it always matches GatewayConfig.APP_KEY.
     */
    val KEY: String get() = GatewayConfig.APP_KEY
}
