/*
 * Wraps the favorite items to sync; items defaults to an empty list.
 */
package app.dto

data class FavoriteSyncRequest(
    val items: List<FavoriteSyncCloudItemDto> = emptyList(),
)
