/*
 * Serializable wrapper around one item list, which falls back to Defaults.EMPTY when the key is
 * absent.
 */
package app.book

import app.collections.Defaults
import app.lists.ItemList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("FeedbackData")
@Serializable
data class FeedbackData(
    val list: ItemList = Defaults.EMPTY
)
