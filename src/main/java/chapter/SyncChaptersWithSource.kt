/*
 * Reads a manga's chapters from the chapters table and merges the source's chapter list into it.
 * await does the merge in one transaction: it deletes stored chapters whose URL the source no
 * longer lists, updates matched ones and inserts the rest. It then rereads the list. Rows match by
 * URL, and each update writes only name, scanlator, chapter_number, source_order and date_upload.
 */
package chapter

import android.content.ContentValues
import android.database.Cursor
import androidx.core.database.sqlite.transaction
import app.library.LibraryDatabase
import eu.kanade.tachiyomi.source.model.SChapter
import local.ChapterItem
import remote.Manga

/**
 * The stored chapters of a manga, and their update from the source's list: new chapters are added, those the
 * source no longer lists go, and the others keep their read state, page and bookmark.
 */
class SyncChaptersWithSource(private val db: LibraryDatabase) {

    /**
     * Ordered by source_order, the position that await gave each chapter in the source's list.
     */
    fun getChapters(mangaId: Long): List<ChapterItem> =
        db.select("SELECT $COLUMNS FROM chapters WHERE manga_id = ? ORDER BY source_order", mangaId, row = ::chapter)

    fun getChapter(id: Long): ChapterItem? =
        db.select("SELECT $COLUMNS FROM chapters WHERE _id = ?", id, row = ::chapter).firstOrNull()

    /** Brings the stored chapters of [manga] (already stored) in line with [rawSourceChapters], the source's list. */
    fun await(rawSourceChapters: List<SChapter>, manga: Manga): List<ChapterItem> {
        val now = System.currentTimeMillis()
        // If any step throws, for example insertOrThrow, the whole merge rolls back and the
        // exception propagates.
        db.writableDatabase.transaction {
            val stored = getChapters(manga.id).associateBy { it.url }
            val urls = rawSourceChapters.map { it.url }.toSet()
            // An empty source list therefore deletes every stored chapter of the manga.
            stored.values.filter { it.url !in urls }.forEach { delete("chapters", "_id = ?", arrayOf(it.id.toString())) }
            // distinctBy keeps the first of any duplicate URLs, and index counts after that: [A,
            // B, A, C] gives A=0, B=1, C=2.
            rawSourceChapters.distinctBy { it.url }.forEachIndexed { index, sc ->
                val values = ContentValues().apply {
                    put("name", sc.name)
                    put("scanlator", sc.scanlator)
                    put("chapter_number", sc.chapter_number.toDouble())
                    put("source_order", index)
                    put("date_upload", sc.date_upload)
                }
                val old = stored[sc.url]
                if (old != null) {
                    update("chapters", values, "_id = ?", arrayOf(old.id.toString()))
                } else {
                    values.put("manga_id", manga.id)
                    values.put("url", sc.url)
                    // One timestamp for the whole run, so all chapters inserted together share
                    // date_fetch.
                    values.put("date_fetch", now)
                    insertOrThrow("chapters", null, values)
                }
            }
        }
        return getChapters(manga.id)
    }

    companion object {
        const val COLUMNS = "_id, manga_id, url, name, read, bookmark, last_page_read, chapter_number, source_order, date_upload, scanlator"

        /**
         * The indexes must follow COLUMNS. read and bookmark are stored as 0/1 integers, and
         * bookmark fills favorite.
         */
        fun chapter(c: Cursor) = ChapterItem(
            id = c.getLong(0),
            mangaId = c.getLong(1),
            url = c.getString(2),
            name = c.getString(3),
            read = c.getLong(4) == 1L,
            favorite = c.getLong(5) == 1L,
            lastPageRead = c.getLong(6),
            chapterNumber = c.getDouble(7),
            sourceOrder = c.getLong(8),
            dateUpload = c.getLong(9),
            scanlator = c.getString(10),
        )
    }
}
