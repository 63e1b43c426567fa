/*
 * Reads and writes the library's mangas table. Single rows go through plain SQL on
 * LibraryDatabase, and duplicate searches go through generated mangas.sq queries with the
 * MangaRowMapper built here. COLUMNS and manga(c) must name the columns in the same order, because
 * the cursor is read by position. upsert updates first and inserts only when no row has the id, so
 * a refresh from the source keeps the favourite state. CacheApi falls back on MangaStore when no
 * row exists.
 */
package manga

import android.content.ContentValues
import android.database.Cursor
import app.cash.sqldelight.db.SqlCursor
import app.data.MangaDatabaseHandler
import app.data.query.DatabaseQuery
import app.data.query.MangaRowMapper
import app.library.LibraryDatabase
import app.manga.MangaStore
import remote.Manga
import kotlin.jvm.functions.FunctionN
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The manga rows of the local library. A manga opened from a source's listing is stored too (not as a favourite),
 * so that its chapters can keep their read state and bookmarks.
 */
class MangaRepository(private val db: LibraryDatabase) {

    /**
     * Maps the first cursor row with manga(c); an id with no row gives null.
     */
    fun getManga(id: Long): Manga? =
        db.select("SELECT $COLUMNS FROM mangas WHERE _id = ?", id, row = ::manga).firstOrNull()

    /** Stores [manga] as it was read from its source; the favourite flag and chapter flags already stored stay. */
    fun upsert(manga: Manga) {
        // Only fields that come from the source are set, so an upsert never touches favorite,
        // date_added or chapter_flags.
        val values = ContentValues().apply {
            put("title", manga.title)
            put("thumbnail_url", manga.thumbnailUrl)
            put("author", manga.author)
            put("artist", manga.artist)
            put("description", manga.description)
            // Genres are joined with ", ", and manga(c) splits on commas and trims. So ["A", "B"]
            // comes back as ["A", "B"], and an empty list comes back empty rather than null.
            put("genre", manga.genre?.joinToString(", "))
            put("status", manga.status)
            put("initialized", if (manga.initialized) 1 else 0)
        }
        val w = db.writableDatabase
        // Update first: one changed row means the manga was already stored. Zero means it is new,
        // so the identifying columns are added and the row is inserted.
        if (w.update("mangas", values, "_id = ?", arrayOf(manga.id.toString())) == 0) {
            values.put("_id", manga.id)
            values.put("source", manga.source)
            values.put("url", manga.url)
            // insertOrThrow raises an SQLException instead of returning -1 when the insert fails.
            w.insertOrThrow("mangas", null, values)
        }
    }

    fun setFavorite(id: Long, favorite: Boolean) {
        val values = ContentValues().apply {
            put("favorite", if (favorite) 1 else 0)
            // date_added holds the favouriting time in milliseconds and goes back to 0 when the
            // favourite is removed.
            put("date_added", if (favorite) System.currentTimeMillis() else 0)
        }
        // Only an existing row changes; a manga that was never upserted stays unstored.
        db.writableDatabase.update("mangas", values, "_id = ?", arrayOf(id.toString()))
    }

    fun setCoverLastModified(id: Long, time: Long) {
        db.writableDatabase.update("mangas", ContentValues().apply { put("cover_last_modified", time) }, "_id = ?", arrayOf(id.toString()))
    }

    /** The favourites other than [manga] whose title contains its title (mangas.sq's getDuplicateLibraryManga). */
    fun getDuplicateLibraryManga(manga: Manga): List<Manga> =
        Injekt.get<MangaDatabaseHandler>().let { DatabaseQuery(it, manga.id, manga.title, mangaRows(it, 0)).executeAsList() }

    /**
     * Row mappers and the column list that other classes share, such as GetMangaByUrlAndSourceId.
     */
    companion object {
        /** A row of the mangas table: the 25 values of its columns in order, as [MangaRowMapper] reads them. */
        val mangaRow = object : FunctionN<Manga> {
            // 25 must equal the number of values MangaRowMapper passes. Indices 11, 12, 14 and 16
            // to 24 are never read below.
            override val arity = 25

            @Suppress("UNCHECKED_CAST")
            override fun invoke(vararg args: Any?) = Manga(
                id = args[0] as Long,
                source = args[1] as Long,
                url = args[2] as String,
                artist = args[3] as String?,
                author = args[4] as String?,
                description = args[5] as String?,
                genre = args[6] as List<String>?,
                title = args[7] as String,
                status = args[8] as Long,
                thumbnailUrl = args[9] as String?,
                favorite = args[10] as Boolean,
                initialized = args[13] as Boolean,
                chapterFlags = args[15] as Long,
            )
        }

        /** The mapper of a mangas.sq query ([variant] as DatabaseQuery's) whose rows are manga. */
        @Suppress("UNCHECKED_CAST")
        fun mangaRows(database: MangaDatabaseHandler, variant: Int) = MangaRowMapper(mangaRow, database, variant) as (SqlCursor) -> Manga

        const val COLUMNS = "_id, source, url, title, thumbnail_url, author, description, genre, status, initialized, favorite, " +
            "chapter_flags, artist"

        /**
         * Reads by position, so index n must match the n-th name in COLUMNS: 3 is title, 12 is
         * artist.
         */
        fun manga(c: Cursor) = Manga(
            id = c.getLong(0),
            source = c.getLong(1),
            url = c.getString(2),
            title = c.getString(3),
            thumbnailUrl = c.getString(4),
            author = c.getString(5),
            description = c.getString(6),
            genre = c.getString(7)?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() },
            status = c.getLong(8),
            initialized = c.getLong(9) == 1L,
            favorite = c.getLong(10) == 1L,
            chapterFlags = c.getLong(11),
            artist = c.getString(12),
        )
    }
}

/** Finds a manga by id: the stored one, else the one a list has shown in this run. */
class CacheApi(private val repository: MangaRepository) {
    /**
     * A stored row wins over this run's in-memory copy; MangaStore is asked only when the table
     * has no row with this id.
     */
    suspend fun await(id: Long): Manga? = repository.getManga(id) ?: MangaStore.get(id)
}
