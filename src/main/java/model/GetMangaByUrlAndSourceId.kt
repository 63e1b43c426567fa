/*
 * Looks up one stored manga by url and source id and returns a slim LocalManga copy of it.
 */
package model

import app.data.query.DatabaseHandler
import app.data.query.DatabaseQuery
import app.library.LocalManga
import manga.MangaRepository

/** The stored manga with this url in this source, favourite or not (mangas.sq's getMangaByUrlAndSource); null when there is none. */
class GetMangaByUrlAndSourceId(private val handler: DatabaseHandler) {
    /**
     * A missing row stays null through the ?.let, and a found one keeps only six of its fields.
     */
    suspend operator fun invoke(url: String, sourceId: Long): LocalManga? =
        handler.awaitOneOrNull { DatabaseQuery(mangasQueries, url, sourceId, MangaRepository.mangaRows(mangasQueries, 1)) }
            ?.let { LocalManga(it.id, it.source, it.url, it.title, it.thumbnailUrl, it.favorite) }
}
