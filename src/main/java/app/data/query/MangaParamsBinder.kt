/*
 * Binds 23 manga column values to a prepared statement when SQLDelight calls it as a parameter
 * binder. The values are held as constructor fields and bound only when invoked, so the same
 * instance binds identically on each call. Unlike the 25 columns that MangaRowMapper reads, it
 * carries no _id or is_syncing, and notes comes before version.
 */
package app.data.query

import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.functions.Function1

class MangaParamsBinder(
    val source: Long?,
    val url: String?,
    val artist: String?,
    val author: String?,
    val description: String?,
    val genre: String?,
    val title: String?,
    val status: Long?,
    val thumbnail_url: String?,
    val favorite: Boolean?,
    val last_update: Long?,
    val next_update: Long?,
    val initialized: Boolean?,
    val viewer: Long?,
    val chapter_flags: Long?,
    val cover_last_modified: Long?,
    val date_added: Long?,
    val update_strategy: Long?,
    val calculate_interval: Long?,
    val last_modified_at: Long?,
    val favorite_modified_at: Long?,
    val notes: String?,
    val version: Long,
) : Function1<SqlPreparedStatement, Unit> {
    /**
     * Indexes 0 to 22 must line up with the statement's placeholders in order; a null field is
     * bound as SQL NULL.
     */
    override fun invoke(scope: SqlPreparedStatement) {
        scope.bindLong(0, source)
        scope.bindString(1, url)
        scope.bindString(2, artist)
        scope.bindString(3, author)
        scope.bindString(4, description)
        scope.bindString(5, genre)
        scope.bindString(6, title)
        scope.bindLong(7, status)
        scope.bindString(8, thumbnail_url)
        scope.bindBoolean(9, favorite)
        scope.bindLong(10, last_update)
        scope.bindLong(11, next_update)
        scope.bindBoolean(12, initialized)
        scope.bindLong(13, viewer)
        scope.bindLong(14, chapter_flags)
        scope.bindLong(15, cover_last_modified)
        scope.bindLong(16, date_added)
        scope.bindLong(17, update_strategy)
        scope.bindLong(18, calculate_interval)
        scope.bindLong(19, last_modified_at)
        scope.bindLong(20, favorite_modified_at)
        scope.bindString(21, notes)
        // version is the only non-nullable field.
        scope.bindLong(22, version)
    }
}
