package app.proxy.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The image urls of a chapter, in reading order. */
@Serializable
@SerialName("ProxyPagesDto")
data class ProxyPagesDto(
    val urls: List<String>,
)
