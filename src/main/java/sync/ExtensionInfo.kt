/*
 * Finds one stored chapter either directly in LibraryDatabase by id, or through the
 * DatabaseHandler by url and manga id.
 */
package sync

import app.data.query.DatabaseHandler
import app.data.query.DatabaseQuery
import app.library.LibraryDatabase
import app.library.LocalChapter
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** Looks up stored chapters, by id or by url within a manga. */
class ExtensionInfo(private val db: LibraryDatabase) {
    /**
     * Runs the query on the calling thread; null when no chapter has the id.
     */
    fun await(chapterId: Long): LocalChapter? =
        db.select("SELECT ${LibraryDatabase.CHAPTER_COLUMNS} FROM chapters WHERE _id = ?", chapterId, row = LibraryDatabase::chapter)
            .firstOrNull()

    /** The chapter with this url in the manga (chapters.sq's getChapterByUrlAndMangaId). */
    suspend fun findChapter(url: String, mangaId: Long): LocalChapter? =
        Injekt.get<DatabaseHandler>().awaitList {
            DatabaseQuery(extensionCategoryQueries, url, mangaId) {
                // Reads columns 0, 1, 2, 5 and 7; each !! throws if that column is null.
                LocalChapter(it.getLong(0)!!, it.getLong(1)!!, it.getString(2)!!, it.getBoolean(5)!!, it.getLong(7)!!)
            }
        }.firstOrNull()
}
