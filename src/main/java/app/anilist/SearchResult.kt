/*
 * Serializable wrapper that reads a SearchPage from the JSON field data and prints it with the
 * serial name.
 */
package app.anilist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ALSearchResult")
@Serializable
data class SearchResult(
    val data: SearchPage,
) {
    override fun toString(): String = "ALSearchResult(data=$data)"
}
