package app.library

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The local library: manga (favourite flag, date added), their chapters' read progress and the reading history.
 * Manga ids are meant to be [remote.Manga.idOf] of source and url, so library rows and list entries share ids.
 */
class LibraryDatabase(context: Context) : SQLiteOpenHelper(context, "library.db", null, 1) {

    override fun onConfigure(db: SQLiteDatabase) = db.setForeignKeyConstraintsEnabled(true)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE mangas(_id INTEGER PRIMARY KEY, source INTEGER NOT NULL, url TEXT NOT NULL, title TEXT NOT NULL, " +
                "thumbnail_url TEXT, favorite INTEGER NOT NULL DEFAULT 0, date_added INTEGER NOT NULL DEFAULT 0, UNIQUE(source, url))",
        )
        db.execSQL(
            "CREATE TABLE chapters(_id INTEGER PRIMARY KEY, manga_id INTEGER NOT NULL REFERENCES mangas(_id) ON DELETE CASCADE, " +
                "url TEXT NOT NULL, read INTEGER NOT NULL DEFAULT 0, last_page_read INTEGER NOT NULL DEFAULT 0)",
        )
        db.execSQL("CREATE INDEX chapters_manga_id_index ON chapters(manga_id)")
        db.execSQL(
            "CREATE TABLE history(_id INTEGER PRIMARY KEY, chapter_id INTEGER NOT NULL UNIQUE REFERENCES chapters(_id) " +
                "ON DELETE CASCADE, last_read INTEGER, time_read INTEGER NOT NULL DEFAULT 0)",
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** Runs a read query with [args] bound to its `?` placeholders and maps every row. */
    fun <T> select(sql: String, vararg args: Any, row: (Cursor) -> T): List<T> =
        readableDatabase.rawQuery(sql, Array(args.size) { args[it].toString() }).use { c ->
            buildList { while (c.moveToNext()) add(row(c)) }
        }

    companion object {
        const val MANGA_COLUMNS = "_id, source, url, title, thumbnail_url, favorite"
        const val CHAPTER_COLUMNS = "_id, manga_id, url, read, last_page_read"

        fun manga(c: Cursor) = LocalManga(c.getLong(0), c.getLong(1), c.getString(2), c.getString(3), c.getString(4), c.getLong(5) == 1L)
        fun chapter(c: Cursor) = LocalChapter(c.getLong(0), c.getLong(1), c.getString(2), c.getLong(3) == 1L, c.getLong(4))
    }
}

/** A manga row of the library; [sourceId] and [url] say where it comes from. */
data class LocalManga(
    val id: Long,
    val sourceId: Long,
    val url: String,
    val title: String,
    val thumbnailUrl: String?,
    val favorite: Boolean,
)

/** A chapter row with its read progress. */
data class LocalChapter(val id: Long, val mangaId: Long, val url: String, val read: Boolean, val lastPageRead: Long)

/** One manga of the library (the favourites). */
data class LibraryManga(val manga: LocalManga)
