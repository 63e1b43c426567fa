/*
 * Writes a remote manga into the local library. insert upserts the manga row and adds unseen
 * chapter urls, isFavorite reads the row's flag, and setFavorite hands a one-item update to
 * ProgressApi. All three find the row by Manga.idOf of source and url, so the same source and url
 * always reach the same row.
 */
package app.library

import android.content.ContentValues
import androidx.core.database.sqlite.transaction
import app.manga.mapper.ProgressApi
import app.remote.RemoteProgressUpdate
import remote.Manga

/**
 * Puts a manga of the lists into the library: its row (id = [Manga.idOf] of source and url), its chapters, and its
 * favourite flag, which [ProgressApi] writes as the cloud sync does.
 */
class FavoriteRepository(private val db: LibraryDatabase) {

    /**
     * A missing row gives an empty list, so firstOrNull is null and the result is false; only a
     * stored 1 counts as a favourite.
     */
    fun isFavorite(manga: Manga): Boolean =
        db.select("SELECT favorite FROM mangas WHERE _id = ?", Manga.idOf(manga.source, manga.url)) { it.getLong(0) == 1L }
            .firstOrNull() == true

    /** Stores the manga (title and cover kept current) and those of [chapterUrls] it does not have yet. */
    fun insert(manga: Manga, chapterUrls: List<String>) {
        val id = Manga.idOf(manga.source, manga.url)
        // If any insert throws, the transaction is not marked successful and nothing from this
        // call is kept.
        db.writableDatabase.transaction {
            val values = ContentValues().apply {
                put("title", manga.title)
                put("thumbnail_url", manga.thumbnailUrl)
            }
            // The update runs first; if no row has this id, zero rows change, and the row is
            // inserted with id, source and url added.
            if (update("mangas", values, "_id = ?", arrayOf(id.toString())) == 0) {
                values.put("_id", id)
                values.put("source", manga.source)
                values.put("url", manga.url)
                insertOrThrow("mangas", null, values)
            }
            // distinct and the known set keep chapters unique by url, since the table has no
            // unique constraint on url; for example, urls [a, b, a] with b already stored insert
            // only a, once.
            val known = db.select("SELECT url FROM chapters WHERE manga_id = ?", id) { it.getString(0) }.toSet()
            for (url in chapterUrls.distinct()) {
                if (url in known) continue
                insertOrThrow("chapters", null, ContentValues().apply { put("manga_id", id); put("url", url) })
            }
        }
    }

    fun setFavorite(manga: Manga, favorite: Boolean) = ProgressApi(db).updateProgress(
        listOf(RemoteProgressUpdate(Manga.idOf(manga.source, manga.url), favorite, System.currentTimeMillis())),
    )
}
