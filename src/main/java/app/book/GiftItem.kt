/*
 * Holds one gift's data for kotlinx serialization; absent keys decode to each property's default.
 */
package app.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fixes the serial name at GiftItem, independent of package or class name.
 */
@Serializable
@SerialName("GiftItem")
data class GiftItem(
    val id: Int = 0,
    val name: String = "",
    val pic: String = "",
    val price: Int = 0,
    val animation: String = "",
    val description: String = ""
)
