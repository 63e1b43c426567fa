/*
 * Wraps a driver as a SQLDelight transacter and exposes the protected driver as target.
 */
package app.data

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/** The manga queries' side of the library database (mangas.sq): the driver they run on. */
class MangaDatabaseHandler(driver: SqlDriver) : TransacterImpl(driver) {
    val target: SqlDriver get() = driver
}
