/*
 * Serializable paging part of a user search result; next may be null.
 */
package app.mal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MALUserSearchPaging")
data class SearchPaging(
	val next: String?,
)
