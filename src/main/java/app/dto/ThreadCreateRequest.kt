package app.dto

/**
 * Body of a new thread; extras carries the board template's field values by field key.
 */
data class ThreadCreateRequest(
    val title: String,
    val body: String,
    val linkedMangas: List<LinkedMangaDto> = emptyList(),
    val extras: Map<String, String> = emptyMap(),
)
