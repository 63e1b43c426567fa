/*
 * Holds a created post's id and its text, with the text encoded and decoded by
 * RobustStringSerializer.
 */
package app.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CreatePostResponse")
@Serializable
data class CreatePostResponse(
    val id: Int,
    @Serializable(with = RobustStringSerializer::class)
    val text: String
)
