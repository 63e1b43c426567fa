/*
 * Serializable comment with nullable id and text, serialized under the name Comment.
 */
package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Comment")
data class Comment2(
    val id: Int?,
    val text: String?,
)
