/*
 * Reads integer columns from a SQLDelight cursor and throws IllegalStateException when a column is
 * null, so row mappers get plain Long values.
 */
package dbutil

import app.cash.sqldelight.db.SqlCursor

/** Column readers that the library queries' row mappers (app/data/query) share. */
object StringUtils {
    /** Column [index] of the row, which must hold a number; [name] names the cursor in the failure. */
    @JvmStatic
    fun readLong(cursor: SqlCursor, name: String, index: Int): Long = checkNotNull(cursor.getLong(index)) { "$name: column $index is null" }

    /** Column [index] of the row, read after [previous], the value before it, which must be there too. */
    @JvmStatic
    fun readLongAfter(previous: Long?, cursor: SqlCursor, index: Int): Long {
        // A null previous value fails here, before the cursor is read.
        checkNotNull(previous)
        // The column must hold a value as well, or IllegalStateException is thrown with the
        // default message.
        return checkNotNull(cursor.getLong(index))
    }
}
