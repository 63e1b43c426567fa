/*
 * A function object that treats its argument as a table-name emitter or as a cursor, depending on
 * variant. Emitter variants call the emitter once per table and return Unit; cursor variants
 * return the first column of the current row.
 */
package app.data.query

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.Function1

/**
 * Depending on [variant], emits the tables a query depends on or reads the first column of a row.
 */
class TableTracking(val variant: Int) : Function1<Any?, Any?> {

    /**
     * Any variant not listed, including negatives and 29 or more, emits only "sources".
     */
    override fun invoke(arg: Any?): Any? = when (variant) {
        0 -> emitTables(arg, "categories")
        1 -> emitTables(arg, "chapters", "history")
        2 -> emitTables(arg, "chapters", "mangas")
        // Variants 3, 12, 15 and 23 return a Long and variant 5 a String; a NULL in column 0
        // throws.
        3 -> (arg as SqlCursor).getLong(0)!!
        4 -> emitTables(arg, "chapters")
        5 -> (arg as SqlCursor).getString(0)!!
        6, 7 -> emitTables(arg, "excluded_scanlators")
        8, 9, 10, 11 -> emitTables(arg, "extension_repos")
        12 -> (arg as SqlCursor).getLong(0)!!
        13, 14 -> emitTables(arg, "history")
        15 -> (arg as SqlCursor).getLong(0)!!
        16, 17, 18 -> emitTables(arg, "history")
        19, 20, 21 -> emitTables(arg, "manga_sync")
        22 -> emitTables(arg, "mangas")
        23 -> (arg as SqlCursor).getLong(0)!!
        24 -> emitTables(arg, "mangas")
        25 -> emitTables(arg, "chapters", "excluded_scanlators", "manga_sync", "mangas", "mangas_categories")
        26 -> emitTables(arg, "mangas")
        27 -> emitTables(arg, "mangas", "mangas_categories")
        28 -> emitTables(arg, "mangas_categories")
        else -> emitTables(arg, "sources")
    }

    private fun emitTables(arg: Any?, vararg tables: String) {
        // Generic types are erased, so this cast checks only that arg is a Function1; an emitter
        // expecting a non-String would fail at the emit call instead.
        @Suppress("UNCHECKED_CAST")
        val emit = arg as Function1<String, Any?>
        for (table in tables) {
            emit(table)
        }
    }
}
