/*
 * Serializable record holding two draw integers and an is_draw flag.
 */
package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case keys map to these properties, and absent keys decode to zero or false.
 */
@SerialName("DrawData")
@Serializable
data class DrawData(
    @SerialName("draw_cion")
    val drawCion: Int = 0,
    @SerialName("draw_phone")
    val drawPhone: Int = 0,
    @SerialName("is_draw")
    val isDraw: Boolean = false
)
