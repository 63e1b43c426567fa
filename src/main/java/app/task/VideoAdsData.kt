/*
 * Holds video ad state decoded with kotlinx.serialization; each field has a default, so JSON
 * missing a key decodes it as false, zero or null.
 */
package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("VideoAdsData")
data class VideoAdsData(
    @SerialName("is_load")
    val isLoad: Boolean = false,
    val nums: Int = 0,
    @SerialName("max_nums")
    val maxNums: Int = 0,
    @SerialName("cion")
    val cion: Int = 0,
    @SerialName("ckey")
    val ckey: String? = null
)
