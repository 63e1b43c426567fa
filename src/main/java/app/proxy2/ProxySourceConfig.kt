/*
 * One parsed proxy source entry: its display name, key and image decode type.
 */
package app.proxy2

import app.proxy.DecodeType

data class ProxySourceConfig(
    val name: String,
    val sourceKey: String,
    val decodeType: DecodeType,
)
