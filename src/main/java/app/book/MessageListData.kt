/*
 * Decodes a message page with a pageload flag, an ItemList and nums; absent keys fall back to
 * false, Defaults.defaultList and 0.
 */
package app.book

import app.collections.Defaults
import app.lists.ItemList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MessageListData")
data class MessageListData(
    val pageload: Boolean = false,
    val list: ItemList = Defaults.defaultList,
    val nums: Int = 0,
)
