package eu.kanade.tachiyomi.network

/**
 * The request line and app identity one envelope is sealed for; method, path and query go into
 * the AAD, package and fingerprint into the wrapped payload.
 */
data class RequestContext(
    val method: String,
    val path: String,
    val query: String,
    val packageName: String,
    val fingerprint: String,
)
