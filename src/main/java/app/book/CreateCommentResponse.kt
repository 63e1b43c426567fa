/*
 * Holds a created comment's numeric id and its text, with the text handled by
 * RobustStringSerializer.
 */
package app.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CreateCommentResponse")
@Serializable
data class CreateCommentResponse(
    val id: Int,
    @Serializable(with = RobustStringSerializer::class)
    val text: String
)
