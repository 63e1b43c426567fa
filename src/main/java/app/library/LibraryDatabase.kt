/*
 * Opens library.db through SQLiteOpenHelper, creates every table from SCHEMA on first open, and
 * offers select as a small query helper. In the companion, MANGA_COLUMNS and CHAPTER_COLUMNS name
 * columns in the exact order that manga and chapter read them by index when turning cursor rows
 * into LocalManga and LocalChapter.
 */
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

    /**
     * SQLite leaves foreign keys off for each new connection; without this, ON DELETE CASCADE
     * would not remove a deleted manga's chapters, history or category links.
     */
    override fun onConfigure(db: SQLiteDatabase) = db.setForeignKeyConstraintsEnabled(true)

    override fun onCreate(db: SQLiteDatabase) {
        // Runs each statement in list order inside the helper's creation step.
        SCHEMA.forEach(db::execSQL)
    }

    /**
     * With the helper at version 1, onUpgrade is never called, and a new file goes through
     * onCreate instead.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** Runs a read query with [args] bound to its `?` placeholders and maps every row. */
    fun <T> select(sql: String, vararg args: Any, row: (Cursor) -> T): List<T> =
        readableDatabase.rawQuery(sql, Array(args.size) { args[it].toString() }).use { c ->
            buildList { while (c.moveToNext()) add(row(c)) }
        }

    /**
     * UNIQUE(source, url) allows one manga row per source and url, and history's UNIQUE chapter_id
     * allows one history row per chapter.
     */
    companion object {
        /** The library's tables, with the columns the app's queries (app/data) read; every column has a default. */
        val SCHEMA = listOf(
            "CREATE TABLE mangas(_id INTEGER PRIMARY KEY, source INTEGER NOT NULL, url TEXT NOT NULL, artist TEXT, author TEXT, " +
                "description TEXT, genre TEXT, title TEXT NOT NULL, status INTEGER NOT NULL DEFAULT 0, thumbnail_url TEXT, " +
                "favorite INTEGER NOT NULL DEFAULT 0, last_update INTEGER DEFAULT 0, next_update INTEGER DEFAULT 0, " +
                "initialized INTEGER NOT NULL DEFAULT 0, viewer INTEGER NOT NULL DEFAULT 0, chapter_flags INTEGER NOT NULL DEFAULT 0, " +
                "cover_last_modified INTEGER NOT NULL DEFAULT 0, date_added INTEGER NOT NULL DEFAULT 0, " +
                "update_strategy INTEGER NOT NULL DEFAULT 0, calculate_interval INTEGER NOT NULL DEFAULT 0, " +
                "last_modified_at INTEGER NOT NULL DEFAULT 0, favorite_modified_at INTEGER, version INTEGER NOT NULL DEFAULT 0, " +
                "is_syncing INTEGER NOT NULL DEFAULT 0, notes TEXT NOT NULL DEFAULT '', UNIQUE(source, url))",
            "CREATE TABLE chapters(_id INTEGER PRIMARY KEY, manga_id INTEGER NOT NULL REFERENCES mangas(_id) ON DELETE CASCADE, " +
                "url TEXT NOT NULL, name TEXT NOT NULL DEFAULT '', scanlator TEXT, read INTEGER NOT NULL DEFAULT 0, " +
                "bookmark INTEGER NOT NULL DEFAULT 0, last_page_read INTEGER NOT NULL DEFAULT 0, chapter_number REAL NOT NULL DEFAULT -1, " +
                "source_order INTEGER NOT NULL DEFAULT 0, date_fetch INTEGER NOT NULL DEFAULT 0, date_upload INTEGER NOT NULL DEFAULT 0, " +
                "last_modified_at INTEGER NOT NULL DEFAULT 0, version INTEGER NOT NULL DEFAULT 0, is_syncing INTEGER NOT NULL DEFAULT 0)",
            "CREATE INDEX chapters_manga_id_index ON chapters(manga_id)",
            "CREATE TABLE history(_id INTEGER PRIMARY KEY, chapter_id INTEGER NOT NULL UNIQUE REFERENCES chapters(_id) " +
                "ON DELETE CASCADE, last_read INTEGER, time_read INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE categories(_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, sort INTEGER NOT NULL, flags INTEGER NOT NULL)",
            "CREATE TABLE mangas_categories(_id INTEGER PRIMARY KEY, manga_id INTEGER NOT NULL REFERENCES mangas(_id) ON DELETE CASCADE, " +
                "category_id INTEGER NOT NULL REFERENCES categories(_id) ON DELETE CASCADE)",
            "CREATE TABLE excluded_scanlators(manga_id INTEGER NOT NULL REFERENCES mangas(_id) ON DELETE CASCADE, scanlator TEXT NOT NULL)",
            "CREATE TABLE extension_repos(base_url TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, short_name TEXT, website TEXT NOT NULL, " +
                "signing_key_fingerprint TEXT UNIQUE NOT NULL)",
        )

        /**
         * Order matters: manga reads these by index, from 0 as _id to 5 as favorite, so the two
         * must change together.
         */
        const val MANGA_COLUMNS = "_id, source, url, title, thumbnail_url, favorite"
        /**
         * The same pairing holds with chapter, where index 3 is read and index 4 is
         * last_page_read.
         */
        const val CHAPTER_COLUMNS = "_id, manga_id, url, read, last_page_read"

        /**
         * favorite and read are stored as integers, and anything but 1 maps to false;
         * thumbnail_url may be null.
         */
        fun manga(c: Cursor) = LocalManga(c.getLong(0), c.getLong(1), c.getString(2), c.getString(3), c.getString(4), c.getLong(5) == 1L)
        fun chapter(c: Cursor) = LocalChapter(c.getLong(0), c.getLong(1), c.getString(2), c.getLong(3) == 1L, c.getLong(4))
    }
}

/** A manga row of the library; [sourceId] and [url] say where it comes from. */
data class LocalManga(
    @JvmField val id: Long,
    val sourceId: Long,
    val url: String,
    val title: String,
    val thumbnailUrl: String?,
    val favorite: Boolean,
)

/** A chapter row with its read progress. */
data class LocalChapter(val id: Long, val mangaId: Long, val url: String, val read: Boolean, val lastPageRead: Long)

/** One manga of the library (the favourites). */
data class LibraryManga(@JvmField val manga: LocalManga)
