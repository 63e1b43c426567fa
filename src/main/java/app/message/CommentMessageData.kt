/*
 * Serializable payload holding Comment2 entries, a MessageNums value and a pageload flag.
 */
package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CommentMessageData")
@Serializable
data class CommentMessageData(
    val pageload: Boolean,
    val list: List<Comment2>,
    val nums: MessageNums
)
