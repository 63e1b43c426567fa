package model

import app.library.LibraryDatabase
import app.library.LocalManga

/** The stored manga with this url in this source, favourite or not; null when there is none. */
class GetMangaByUrlAndSourceId(private val db: LibraryDatabase) {
    operator fun invoke(url: String, sourceId: Long): LocalManga? =
        db.select("SELECT ${LibraryDatabase.MANGA_COLUMNS} FROM mangas WHERE url = ? AND source = ? LIMIT 1", url, sourceId) {
            LibraryDatabase.manga(it)
        }.firstOrNull()
}
