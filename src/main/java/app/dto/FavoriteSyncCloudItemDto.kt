/*
 * Describes one cloud favorite: source and manga identifiers, display details and optional reading
 * progress; each property may be null.
 */
package app.dto

data class FavoriteSyncCloudItemDto(
    val sourceKey: String? = null,
    val mangaUrl: String? = null,
    val sourceId: Long? = null,
    val url: String? = null,
    val title: String? = null,
    val thumbnailUrl: String? = null,
    val progressChapterUrl: String? = null,
    val progressLastPageRead: Long? = null,
    val progressChapterRead: Boolean? = null
)
