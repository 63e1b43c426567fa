/*
 * Serializable message record: only name and id must be present, id may be null, and the other
 * fields default to null.
 */
package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("MessageData")
@Serializable
data class MessageData(
	val id: Int?,
	val name: String,
	val pic: String? = null,
	val author: String? = null,
	val book_num: String? = null,
	val comic_num: String? = null,
	val listen_num: String? = null,
)
