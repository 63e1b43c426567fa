/*
 * Serializable envelope: status code, optional null-default message, and required data payload.
 */
package app.gift

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("GiftApiResponse")
@Serializable
data class GiftApiResponse(
    val code: Int,
    val msg: String? = null,
    val data: GiftApiData,
)
