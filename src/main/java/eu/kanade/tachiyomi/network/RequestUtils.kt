/*
 * Holds the shared header names and envelope constants, and the canonical query and fingerprint
 * forms used by both interceptors and the cipher.
 */
package eu.kanade.tachiyomi.network

import okhttp3.Request

internal const val HEADER_ENCRYPTED = "X-App-Encrypted"
internal const val HEADER_REQUEST_ENVELOPE = "X-App-Request-Envelope"
internal const val ENCRYPTED_VERSION = "v1"
internal const val AAD_VERSION = "runtime-payload-v1"
internal const val NONCE_BYTES = 12
internal const val GCM_TAG_BITS = 128
internal const val MAX_TIME_SKEW_SECONDS = 300L

/**
 * Canonical query: split on &, drop empty pieces, sort and rejoin, so b=2&&a=1 becomes a=1&b=2,
 * and no query gives an empty string.
 */
private fun Request.joinNonBlankQuery(): String = url.encodedQuery
    ?.split('&')
    ?.filter { it.isNotBlank() }
    ?.sorted()
    ?.joinToString("&")
    ?: ""

internal fun Request.requestQuery(): String = joinNonBlankQuery()

private fun stripFingerprintSeparators(raw: String): String = raw.trim()
    .replace(":", "")
    .replace("-", "")
    .replace(" ", "")
    .lowercase()

internal fun String.normalizeFingerprint(): String = stripFingerprintSeparators(this)
