/*
 * Serializable group of four required Int fields; decoding fails if any is missing.
 */
package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("MessageNums")
@Serializable
data class MessageNums(
	val sys: Int,
	val comment: Int,
	val zan: Int,
	val activity: Int
)
