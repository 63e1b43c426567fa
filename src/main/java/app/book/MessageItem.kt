/*
 * Decodes one message; each field has a default, so any absent key decodes to 0 or an empty
 * string.
 */
package app.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MessageItem")
data class MessageItem(
    val id: Int = 0,
    val title: String = "",
    val content: String = "",
    val type: Int = 0,
    val status: Int = 0,
    val time: String = "",
    val sender: String = "",
    val link: String = "",
)
