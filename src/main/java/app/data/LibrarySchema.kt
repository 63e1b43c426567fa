/*
 * Gives SQLDelight's driver a version-1 schema whose create step runs every statement in
 * LibraryDatabase.SCHEMA in list order.
 */
package app.data

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.library.LibraryDatabase

/** The library's schema for SQLDelight's driver: the tables of [LibraryDatabase.SCHEMA]. */
object LibrarySchema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        // Each statement runs with a null identifier and zero parameters, so the driver caches
        // none of them. A failing statement throws and stops the ones after it.
        LibraryDatabase.SCHEMA.forEach { driver.execute(null, it, 0) }
        return QueryResult.Unit
    }

    override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) = QueryResult.Unit
}
