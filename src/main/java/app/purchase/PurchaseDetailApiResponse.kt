/*
 * Serializable response envelope holding a status code, an optional message and one required
 * purchase data payload.
 */
package app.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("PurchaseDetailApiResponse")
@Serializable
data class PurchaseDetailApiResponse(
    val code: Int,
    val msg: String? = null,
    val data: PurchaseDetailData
)
