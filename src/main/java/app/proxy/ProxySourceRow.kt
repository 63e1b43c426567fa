package app.proxy

import kotlinx.serialization.Serializable

/** One row of a proxy source list (ProxyListSerializer): the source's key, its proxy and how its images decode. */
@Serializable
data class ProxySourceRow(
    val sourceKey: String,
    val proxy: String,
    val decodeType: DecodeType,
)
