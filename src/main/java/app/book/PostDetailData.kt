/*
 * Pairs a Post with its comment ItemList and a pageload flag, all encoded and decoded by
 * PostDetailDataSerializer.
 */
package app.book

import collection.ItemList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = PostDetailDataSerializer::class)
@SerialName("PostDetailData")
data class PostDetailData constructor(
  val post: Post,
  val comment: ItemList,
  val pageload: Boolean,
) {
	companion object
}
