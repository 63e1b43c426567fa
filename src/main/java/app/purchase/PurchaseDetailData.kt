/*
 * Payload carrying one list of purchase records together with the pageload flag.
 */
package app.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("PurchaseDetailData")
@Serializable
data class PurchaseDetailData(
    val list: List<PurchaseDetailRecord>,
    val pageload: Boolean
)
