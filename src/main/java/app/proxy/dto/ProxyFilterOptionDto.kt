/*
 * Serializable pair of a text label and an integer value, encoded under the serial name
 * ProxyFilterOptionDto.
 */
package app.proxy.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ProxyFilterOptionDto")
data class ProxyFilterOptionDto(
    val label: String,
    val value: Int
)
