/*
 * Wraps a UserSearchItemNode under a node field, the same wrapper shape MalSearchResultNode uses.
 */
package app.mal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MALUserSearchItem")
data class MalUserSearchItem(
    val node: UserSearchItemNode
)
