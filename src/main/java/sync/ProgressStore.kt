package sync

import android.content.ContentValues
import androidx.core.database.sqlite.transaction
import app.library.LibraryDatabase
import app.local.ChapterItemCopy

/** Writes chapter progress; a null field in an update leaves that column as it is. */
class ProgressStore(private val db: LibraryDatabase) {
    fun update(batch: List<ChapterItemCopy>) {
        db.writableDatabase.transaction {
            for (u in batch) {
                val values = ContentValues()
                u.read?.let { values.put("read", if (it) 1 else 0) }
                u.lastPageRead?.let { values.put("last_page_read", it) }
                if (values.size() > 0) update("chapters", values, "_id = ?", arrayOf(u.id.toString()))
            }
        }
    }
}
