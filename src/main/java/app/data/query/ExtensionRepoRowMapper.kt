/*
 * Turns one cursor row of five repository columns into whatever the supplied mapper builds.
 */
package app.data.query

import app.cash.sqldelight.db.SqlCursor

/** Reads an extension_repos row (base_url, name, short_name, website, signing_key_fingerprint) into [mapper]. */
class ExtensionRepoRowMapper(private val mapper: (String, String, String?, String, String) -> Any) : (SqlCursor) -> Any {
    /**
     * Only column 2 may be null. A null in columns 0, 1, 3 or 4 fails the non-null assertion and
     * throws NullPointerException.
     */
    override fun invoke(cursor: SqlCursor): Any =
        mapper(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2), cursor.getString(3)!!, cursor.getString(4)!!)
}
