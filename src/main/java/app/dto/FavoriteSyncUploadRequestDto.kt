package app.dto

/**
 * Items defaults to an empty list, so omitting it uploads nothing.
 */
data class FavoriteSyncUploadRequestDto(
    val items: List<FavoriteSyncCloudItemDto> = emptyList(),
)
