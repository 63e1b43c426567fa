/*
 * Serializable record of one comment message, in which only text and comment accept null.
 */
package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CommentMessage")
@Serializable
data class CommentMessage(
    val id: Int,
    val sid: Int,
    val state: Int,
    val addtime: String,
    val text: String?,
    val comment: Comment2?,
    val data: MessageData,
    val user: User
)
