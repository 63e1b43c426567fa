/*
 * Serializable response holding only a text field decoded by RobustStringSerializer.
 */
package app.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("DeleteResponse")
@Serializable
data class DeleteResponse(
    @Serializable(with = RobustStringSerializer::class)
    val text: String,
)
