/*
 * One purchase entry decoded from JSON; each SerialName maps a property to the identically named
 * key.
 */
package app.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("PurchaseDetailRecord")
@Serializable
data class PurchaseDetailRecord(
    @SerialName("id") val id: Int,
    @SerialName("name") val name: String,
    @SerialName("addtime") val addtime: String,
    @SerialName("cion") val cion: Int
)
