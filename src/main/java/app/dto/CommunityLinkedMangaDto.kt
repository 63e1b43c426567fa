/*
 * Identifies a linked manga by source and manga keys, with every field nullable.
 */
package app.dto

data class LinkedMangaDto(
    val sourceKey: String? = null,
    val mangaUrl: String? = null,
    val sourceId: Long? = null,
    val mangaId: Long? = null,
    val title: String? = null,
)
