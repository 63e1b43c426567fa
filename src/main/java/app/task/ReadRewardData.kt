/*
 * Serializable read-reward record mapped to snake_case keys; every property has a default, so
 * input missing keys still decodes.
 */
package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ReadRewardData")
data class ReadRewardData(
    @SerialName("read_time")
    val readTime: Int = 0,
    @SerialName("read_cion")
    val readCion: Int = 0,
    @SerialName("is_send")
    val isSend: Boolean = false,
    val type: String = ""
)
