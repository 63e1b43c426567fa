/*
 * Top-level search payload: a data list of nodes, each wrapping one item.
 */
package app.mal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MALSearchResult")
data class MalSearchResult(val data: List<MalSearchResultNode>)
