/*
 * Serializable prize record; defaults make each key optional when decoding, and probability stays
 * a String.
 */
package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("DrawPrize")
data class DrawPrize(
    val id: Int = 0,
    val name: String = "",
    val pic: String = "",
    val type: String = "",
    val value: Int = 0,
    val probability: String = ""
)
