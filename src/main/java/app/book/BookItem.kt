/*
 * Serializable book summary carrying a type field; every property is required when decoding, since
 * none has a default.
 */
package app.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("BookItem")
@Serializable
data class BookItem(
    val id: Int,
    val name: String,
    val pic: String,
    val author: String,
    val type : String
)
