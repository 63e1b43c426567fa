/*
 * Serializable user search response: the result items plus their paging data.
 */
package app.mal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MALUserSearchResult")
data class SearchResult(
	val data: List<MalUserSearchItem>,
	val paging: SearchPaging,
)
