/*
 * Serializable page payload: a list of PurchaseDetailRecord entries plus a pageload flag.
 */
package app.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("PurchaseData")
@Serializable
data class PurchaseData(
    val list: List<PurchaseDetailRecord>,
    val pageload: Boolean
)
