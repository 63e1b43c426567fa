/*
 * Serializable reply with cion, text and type; absent keys decode to zero or empty.
 */
package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ReadRewardResponse")
internal data class ReadRewardResponse(
    val cion: Int = 0,
    val text: String = "",
    val type: String = ""
)
