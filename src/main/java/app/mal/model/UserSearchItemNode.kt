/*
 * Serializable search item node with an integer id and a title.
 */
package app.mal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MALUserSearchItemNode")
data class UserSearchItemNode(
	val id: Int,
	val title: String,
)
