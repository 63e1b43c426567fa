/*
 * Holds the result of loading video ads; defaults let partial JSON decode, with ckey and day left
 * null when absent.
 */
package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("VideoAdsLoadResponse")
data class VideoAdsLoadResponse(
    @SerialName("is_load")
    val isLoad: Boolean = false,
    @SerialName("ckey")
    val ckey: String? = null,
    val day : Int? = null
)
