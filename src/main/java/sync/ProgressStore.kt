/*
 * Writes chapter flags and reading history to LibraryDatabase, each batch or history entry in one
 * transaction.
 */
package sync

import android.content.ContentValues
import androidx.core.database.sqlite.transaction
import app.library.LibraryDatabase
import app.local.ChapterItemCopy

/** Writes chapter progress and bookmarks (a null field in an update leaves that column as it is) and the reading history. */
class ProgressStore(private val db: LibraryDatabase) {
    fun update(batch: List<ChapterItemCopy>) {
        // One transaction for the whole batch, so a failure leaves no update applied.
        db.writableDatabase.transaction {
            for (u in batch) {
                val values = ContentValues()
                // Only non-null fields are written: read = true with the rest null sets only read
                // = 1.
                u.read?.let { values.put("read", if (it) 1 else 0) }
                u.lastPageRead?.let { values.put("last_page_read", it) }
                // favorite is stored in the bookmark column.
                u.favorite?.let { values.put("bookmark", if (it) 1 else 0) }
                // An update with every field null writes nothing for that chapter.
                if (values.size() > 0) update("chapters", values, "_id = ?", arrayOf(u.id.toString()))
            }
        }
    }

    /**
     * Does the same as update.
     */
    fun updateAll(batch: List<ChapterItemCopy>) = update(batch)

    /** Marks [chapterId] as read at [readAt] (ms) and adds [timeRead] ms to its reading time. */
    fun history(chapterId: Long, readAt: Long, timeRead: Long) {
        db.writableDatabase.transaction {
            // Read inside the transaction, so the sum below adds to the stored value.
            val old = db.select("SELECT time_read FROM history WHERE chapter_id = ?", chapterId) { it.getLong(0) }.firstOrNull()
            // With 5000 ms stored and timeRead 2000, time_read becomes 7000; with no row it starts
            // from 0.
            val values = ContentValues().apply { put("last_read", readAt); put("time_read", (old ?: 0L) + timeRead) }
            if (old != null) {
                update("history", values, "chapter_id = ?", arrayOf(chapterId.toString()))
            } else {
                values.put("chapter_id", chapterId)
                // A failed insert throws, and the transaction then rolls back.
                insertOrThrow("history", null, values)
            }
        }
    }
}
