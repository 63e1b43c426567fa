package model

import app.data.MangaDatabaseHandler
import app.data.query.DatabaseQuery
import app.library.LocalManga
import manga.MangaRepository

/** The stored manga with this url in this source, favourite or not (mangas.sq's getMangaByUrlAndSource); null when there is none. */
class GetMangaByUrlAndSourceId(private val handler: MangaDatabaseHandler) {
    operator fun invoke(url: String, sourceId: Long): LocalManga? =
        DatabaseQuery(handler, url, sourceId, MangaRepository::mangaRow).executeAsOneOrNull()
            ?.let { LocalManga(it.id, it.source, it.url, it.title, it.thumbnailUrl, it.favorite) }
}
