/*
 * Serializable record whose defaults let every key be omitted when decoding.
 */
package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FillSignData")
data class FillSignData(
    val show: Boolean = false,
    val day: Int = 0,
    val name: String = "",
    val fillCion: Int = 0
)
