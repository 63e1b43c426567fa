/*
 * Builds both query holders on one shared driver, so statements and transactions from either reach
 * the same database.
 */
package app.data.query

import app.cash.sqldelight.db.SqlDriver
import app.data.ExtensionCategoryQueries
import app.data.MangaDatabaseHandler

/** The library's queries on SQLDelight's driver (the one file of app.library.LibraryDatabase): what a [DatabaseHandler] block runs on. */
class AppDatabase(val driver: SqlDriver) {
    val extensionCategoryQueries = ExtensionCategoryQueries(driver)
    val mangasQueries = MangaDatabaseHandler(driver)
}
