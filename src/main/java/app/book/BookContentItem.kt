/*
 * Describes one book in a listing, serializable with kotlinx; missing score, state, hits or fav
 * fields take their defaults when decoded.
 */
package app.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("BookContentItem")
@Serializable
data class BookContentItem(
    val id : Int,
    val name : String,
    val pic : String,
    val author : String,
    val score : String = "0.0",
    val state : String = "",
    val hits : String = "0",
    // 是否收藏
    val fav : Boolean = false,
)
