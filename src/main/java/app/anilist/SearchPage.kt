/*
 * Describes the shape that kotlinx.serialization decodes from an AniList search answer, down to
 * each media item.
 */
package app.anilist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The data of an AniList search (SearchResult.data): one Page of the media found. */
@Serializable
data class SearchPage(
    @SerialName("Page")
    val page: SearchMedia,
)

@Serializable
data class SearchMedia(
    val media: List<SearchItem>,
)

/**
 * Only id and title are required; the other fields default to null when the answer omits them.
 */
@Serializable
data class SearchItem(
    val id: Long,
    val title: ItemTitle,
    val chapters: Long? = null,
    val description: String? = null,
    val siteUrl: String? = null,
)

@Serializable
data class ItemTitle(
    val userPreferred: String? = null,
)
