/*
 * Applies a batch of remote favourite changes to the mangas table in one SQLite transaction, with
 * one UPDATE per item keyed by _id.
 */
package app.manga.mapper

import android.content.ContentValues
import androidx.core.database.sqlite.transaction
import app.library.LibraryDatabase
import app.remote.RemoteProgressUpdate

/** Writes manga favourite flags to the library. */
class ProgressApi(private val db: LibraryDatabase) {
    fun updateProgress(batch: List<RemoteProgressUpdate>) {
        // All rows commit together; an exception inside the block ends the transaction without
        // committing any of them.
        db.writableDatabase.transaction {
            for (u in batch) {
                val values = ContentValues().apply {
                    put("favorite", if (u.value) 1 else 0)
                    put("date_added", u.addedAtMillis)
                }
                // An id with no matching row updates nothing and raises no error.
                update("mangas", values, "_id = ?", arrayOf(u.mangaId.toString()))
            }
        }
    }
}
