/*
 * Reads and writes tracker entries in the manga_sync table through LibraryDatabase. It creates the
 * table itself when it is constructed. Reads map each row through event, which depends on the
 * column order in COLUMNS. Writes replace the old row of the same manga and tracker rather than
 * adding a second one.
 */
package repository

import android.content.ContentValues
import android.database.Cursor
import app.library.LibraryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Event

/** The manga's tracker entries, kept in the library's manga_sync table. */
class TrackRepository(private val db: LibraryDatabase) {

    init {
        // IF NOT EXISTS makes building a second repository on the same database harmless.
        db.writableDatabase.execSQL(SCHEMA)
    }

    /** The entries of a manga, one a tracker. */
    suspend fun getTracks(mangaId: Long): List<Event> = withContext(Dispatchers.IO) {
        // One row per tracker, because the table keeps manga_id and sync_id unique; an empty list
        // means the manga has no entries.
        db.select("SELECT $COLUMNS FROM manga_sync WHERE manga_id = ?", mangaId, row = ::event)
    }

    /**
     * Looks up one entry by its own _id; null when no row has it.
     */
    suspend fun getTrack(id: Long): Event? = withContext(Dispatchers.IO) {
        db.select("SELECT $COLUMNS FROM manga_sync WHERE _id = ?", id, row = ::event).firstOrNull()
    }

    /** Drops the manga's entry on a tracker. */
    suspend fun syncTracks(mangaId: Long, trackerId: Long) {
        withContext(Dispatchers.IO) {
            // The ids are bound as strings; removes at most one row, because the pair is unique.
            db.writableDatabase.delete("manga_sync", "manga_id = ? AND sync_id = ?", arrayOf(mangaId.toString(), trackerId.toString()))
        }
    }

    /** Stores the entries, each replacing the one of its manga and tracker. */
    suspend fun insertTracks(vararg tracks: Event) {
        withContext(Dispatchers.IO) {
            // Each entry is its own insert, with no transaction around them.
            tracks.forEach { t ->
                db.writableDatabase.insertWithOnConflict("manga_sync", null, ContentValues().apply {
                    // With a trackId of 0 or less, SQLite assigns a new _id. Replacing an existing
                    // manga and tracker pair then deletes the old row, so that entry's _id
                    // changes.
                    if (t.trackId > 0) put("_id", t.trackId)
                    put("manga_id", t.mangaId)
                    put("sync_id", t.trackerId)
                    put("remote_id", t.remoteId)
                    put("library_id", t.libraryId)
                    put("title", t.title)
                    // Stored as a REAL to match the column; it is read back with getFloat.
                    put("last_chapter_read", t.lastChapterRead.toDouble())
                    put("total_chapters", t.totalChapters)
                    put("status", t.status)
                    put("score", t.score)
                    put("remote_url", t.remoteUrl)
                    put("start_date", t.startDate)
                    put("finish_date", t.finishDate)
                }, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE)
            }
        }
    }

    private companion object {
        /**
         * ON CONFLICT REPLACE on the manga and tracker pair makes every insert of an existing pair
         * replace the old row, even without CONFLICT_REPLACE in the call.
         */
        const val SCHEMA = "CREATE TABLE IF NOT EXISTS manga_sync(_id INTEGER PRIMARY KEY, manga_id INTEGER NOT NULL, " +
            "sync_id INTEGER NOT NULL, remote_id INTEGER NOT NULL, library_id INTEGER, title TEXT NOT NULL, " +
            "last_chapter_read REAL NOT NULL DEFAULT 0, total_chapters INTEGER NOT NULL DEFAULT 0, status INTEGER NOT NULL DEFAULT 0, " +
            "score REAL NOT NULL DEFAULT 0, remote_url TEXT NOT NULL DEFAULT '', start_date INTEGER NOT NULL DEFAULT 0, " +
            "finish_date INTEGER NOT NULL DEFAULT 0, UNIQUE(manga_id, sync_id) ON CONFLICT REPLACE)"
        /**
         * The order here fixes the indexes event reads, so a column moved here must be moved there
         * too.
         */
        const val COLUMNS = "_id, manga_id, sync_id, remote_id, library_id, title, last_chapter_read, total_chapters, status, " +
            "score, remote_url, start_date, finish_date"

        /**
         * Only library_id can be null, at index 4; the other columns are NOT NULL and are read
         * directly.
         */
        fun event(c: Cursor) = Event(
            c.getLong(0), c.getLong(1), c.getLong(2), c.getLong(3), if (c.isNull(4)) null else c.getLong(4), c.getString(5),
            c.getFloat(6), c.getLong(7), c.getLong(8), c.getDouble(9), c.getString(10), c.getLong(11), c.getLong(12),
        )
    }
}
