/*
 * Wraps one MalSearchResultItem under a node field, one per MalSearchResult data entry.
 */
package app.mal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MALSearchResultNode")
data class MalSearchResultNode(val node: MalSearchResultItem)
