/*
 * Innermost search item, carrying only an integer id, reached through MalSearchResultNode.node.
 */
package app.mal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MALSearchResultItem")
data class MalSearchResultItem(val id: Int)
