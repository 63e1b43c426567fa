/*
 * Response envelope wrapping CommentMessageData with an integer code and msg string, all three
 * required.
 */
package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CommentMessageResponse")
@Serializable
data class CommentMessageResponse(
    val data: CommentMessageData,
    val code: Int,
    val msg: String
)
