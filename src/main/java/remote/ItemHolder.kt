package remote

/** A manga with its chapter count: what MangaMapper's mapMangaWithChapterCount gives (app/manga/mapper/MangaMapperFunction). */
data class ItemHolder(@JvmField val manga: Manga, val chapterCount: Long)
