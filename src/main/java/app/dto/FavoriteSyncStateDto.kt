/*
 * Holds the cloud favorites snapshot; its constructor defaults are timestamp zero and an empty
 * list.
 */
package app.dto

data class FavoriteSyncStateDto(
    val updatedAt: Long = 0L,
    val items: List<FavoriteSyncCloudItemDto> = emptyList()
)
