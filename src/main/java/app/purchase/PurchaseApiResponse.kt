/*
 * Serializable response envelope: numeric code, optional msg defaulting to null, required
 * PurchaseData.
 */
package app.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("PurchaseApiResponse")
@Serializable
data class PurchaseApiResponse(
    val code: Int,
    val msg: String? = null,
    val data: PurchaseData
)
