/*
 * Adapts SqlDriver calls to other calling forms. The listener helpers spread an array of table
 * names into the driver's vararg. executeQuery turns a binder that takes the statement as an
 * argument into the receiver-style binder the driver expects.
 */
package app.data.query

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/** Registers [listener] for the tables [queryKeys], as the queries list them. */
fun SqlDriver.addListener(queryKeys: Array<String>, listener: Query.Listener) = addListener(*queryKeys, listener = listener)

/**
 * Spreads the array the same way as addListener. Pass the same table names and the same listener
 * instance that were registered.
 */
fun SqlDriver.removeListener(queryKeys: Array<String>, listener: Query.Listener) = removeListener(*queryKeys, listener = listener)

/** Runs a query whose binder takes the statement as its parameter. */
fun <R> SqlDriver.executeQuery(
    identifier: Int?,
    sql: String,
    mapper: (SqlCursor) -> QueryResult<R>,
    parameters: Int,
    binders: (SqlPreparedStatement) -> Unit,
): QueryResult<R> = executeQuery(identifier, sql, mapper, parameters) { binders(this) }
