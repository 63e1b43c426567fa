package app.proxy.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A search filter of a proxy source: sent back as f[key]=value of the chosen option; only type
 * "select" is used.
 */
@Serializable
@SerialName("ProxyFilterDto")
data class ProxyFilterDto(
    val key: String,
    val name: String,
    val type: String,
    val options: List<ProxyFilterOptionDto> = emptyList(),
    val defaultIndex: Int = 0,
    val selectedValue: Int? = null,
)
