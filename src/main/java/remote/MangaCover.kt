package remote

/** What a list needs to show a manga's cover: its source's cover [url], and when a custom cover last changed. */
data class MangaCover(
    val mangaId: Long,
    val sourceId: Long,
    val isMangaFavorite: Boolean,
    val url: String?,
    val lastModified: Long,
)
