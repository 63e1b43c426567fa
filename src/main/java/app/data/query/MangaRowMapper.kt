/*
 * Reads one row of the 25-column manga select and returns whatever the callback builds from those
 * values, passed in column order. Columns declared non-null are unwrapped with !!, so a NULL in
 * them throws; the rest stay nullable. Two columns are reshaped on the way: genre becomes a list
 * and update_strategy becomes an enum entry.
 */
package app.data.query

import app.data.MangaDatabaseHandler
import app.cash.sqldelight.db.SqlCursor
import dbutil.StringUtils
import eu.kanade.tachiyomi.source.model.UpdateStrategy
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.FunctionN

/**
 * Reads the 25 manga columns of a row and passes them to [callback].
 * Every [variant] reads the row the same way.
 */
class MangaRowMapper(
    val callback: FunctionN<Any?>,
    val database: MangaDatabaseHandler,
    val variant: Int,
) : Function1<SqlCursor, Any?> {
    override fun invoke(cursor: SqlCursor): Any? {
        val id = StringUtils.readLong(cursor, "cursor", 0)
        val source = cursor.getLong(1)!!
        val url = cursor.getString(2)!!
        val artist = cursor.getString(3)
        val author = cursor.getString(4)
        val description = cursor.getString(5)
        // A null genre stays null, and an empty string becomes an empty list rather than [""].
        // "Action, Comedy" gives ["Action", "Comedy"]; only the exact ", " separator splits, so
        // "Action,Comedy" stays one entry.
        val genre = cursor.getString(6)?.let { if (it.isEmpty()) emptyList() else it.split(", ") }
        val title = cursor.getString(7)!!
        val status = cursor.getLong(8)!!
        val thumbnailUrl = cursor.getString(9)
        val favorite = cursor.getBoolean(10)!!
        // Values read without !!, such as lastUpdate and nextUpdate, may be null and are passed on
        // as null.
        val lastUpdate = cursor.getLong(11)
        val nextUpdate = cursor.getLong(12)
        val initialized = cursor.getBoolean(13)!!
        val viewer = cursor.getLong(14)!!
        val chapterFlags = cursor.getLong(15)
        val coverLastModified = StringUtils.readLongAfter(chapterFlags, cursor, 16)
        val dateAdded = cursor.getLong(17)!!
        // Unknown stored values fall back to ALWAYS_UPDATE
        val updateStrategy = UpdateStrategy.entries
            .getOrElse(
                index = cursor.getLong(18)!!.toInt(),
                defaultValue = { UpdateStrategy.ALWAYS_UPDATE },
            )
        val calculateInterval = cursor.getLong(19)
        val lastModifiedAt = StringUtils.readLongAfter(calculateInterval, cursor, 20)
        val favoriteModifiedAt = cursor.getLong(21)
        val version = cursor.getLong(22)
        val isSyncing = StringUtils.readLongAfter(version, cursor, 23)
        val notes = cursor.getString(24)!!
        // FunctionN takes its arguments untyped, so swapping two values here still compiles and
        // only goes wrong inside the callback.
        return callback(
            id,
            source,
            url,
            artist,
            author,
            description,
            genre,
            title,
            status,
            thumbnailUrl,
            favorite,
            lastUpdate,
            nextUpdate,
            initialized,
            viewer,
            chapterFlags,
            coverLastModified,
            dateAdded,
            updateStrategy,
            calculateInterval,
            lastModifiedAt,
            favoriteModifiedAt,
            version,
            isSyncing,
            notes,
        )
    }
}
