package model

/** What a cover shows: the manga's [url] of its cover image. */
data class CoverData(val mangaId: Long, val url: String?)
