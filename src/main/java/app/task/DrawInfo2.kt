/*
 * Draw entry decoded by kotlinx.serialization; each missing field decodes to 0.
 */
package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("DrawInfo")
data class DrawInfo2(
    val num: Int = 0,
    @SerialName("need_cion") val needCion: Int = 0,
    val type: Int = 0
)
