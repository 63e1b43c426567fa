/*
 * Holds one serializable book entry keyed by did; if score, state, hits or fav are absent from the
 * input, they fall back to their defaults when decoded.
 */
package app.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PostBookItem")
data class PostBookItem constructor(
  @SerialName("did")
  val did: Int,
  @SerialName("name")
  val name: String,
  @SerialName("pic")
  val pic: String,
  @SerialName("bname")
  val bname: String,
  @SerialName("score")
  val score: String = "0.0",
  @SerialName("state")
  val state: String = "",
  @SerialName("hits")
  val hits: String = "0",
  @SerialName("fav")
  val fav: Boolean = false,
)
