package app.privalio

/**
 * Holds the connection settings and keys used for Privalio requests.
 */
data class PrivalioProperties(
    val baseUrl: String,
    val appId: String,
    val appKey: String,
    val aesKey: String
)
