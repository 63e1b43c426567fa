package eu.kanade.tachiyomi.network

/**
 * What the envelope binds a payload to: the app's package name and the SHA-256 of its signing
 * certificate (normalized lowercase hex, empty when the package is unsigned).
 */
data class GatewayAppIdentity(
    val appPackageName: String,
    val signingHash: String,
)
