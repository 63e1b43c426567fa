/*
 * Serializable feedback category with id, title, icon and item list; every field has a default, so
 * absent JSON keys still decode.
 */
package app.book

import app.collections.Defaults
import app.lists.ItemList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("FeedbackCategory")
@Serializable
data class FeedbackCategory(
    val id: Int = 0,
    val title: String = "",
    val icon: String = "",
    val items: ItemList = Defaults.EMPTY
)
