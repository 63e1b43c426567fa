/*
 * Runs SQL through a wrapper that holds either a DatabaseHelper or a SqlDatabase, never both, and
 * tracks which listeners to signal when queries change. Both query and queryMapped go through
 * withStatement: it takes a statement factory, optional binders and a result block, and its return
 * is wrapped in QueryResult2. A statement with an identifier is taken out of statementCache while
 * in use and put back afterwards. A statement without one is closed after a single use. Listeners
 * are kept per query key in a map guarded by its own lock, and notifyListeners signals each
 * listener's channel.
 */
package app.query

import callbacks.ActionCallback
import app.database.DriverWrapper
import app.database.QueryResult2
import lorronex.QueryListener
import mappers.ResultMapper
import sqlite.DatabaseHelper
import sqlite.SqlDatabase

class SqlDriver(
    private val driver: DatabaseHelper?,
    database: SqlDatabase?,
    statementCacheSize: Int,
) : DriverWrapper {
    private val transactions = ThreadLocal<Any?>()
    private val statementCache = PersistentMap(statementCacheSize)
    /**
     * Maps each query key to its set of listeners; every read and write happens inside
     * synchronized(listeners).
     */
    private val listeners = linkedMapOf<String, MutableSet<QueryListener>>()
    private val database by lazy(ActionCallback(16, this, database))

    init {
        // Exactly one source must be given; passing both or neither throws
        // IllegalArgumentException.
        require((driver != null) xor (database != null))
    }

    constructor(database: SqlDatabase?) : this(null, database, 1)

    fun addListener(queryKeys: Array<String>, listener: QueryListener) {
        synchronized(listeners) {
            queryKeys.forEach { key ->
                listeners.getOrPut(key) { mutableSetOf() }
                    .add(listener)
            }
        }
    }

    override fun close() {
        statementCache.evictAll()
        driver?.close() ?: getDatabase().close()
    }

    fun query(identifier: Int?, sql: String, binders: (SqlPreparedStatement.() -> Unit)?): QueryResult2<*> =
        QueryResult2(
            withStatement(identifier, ActionCallback(17, this, sql), binders, ExecuteScope.INSTANCE),
        )

    fun withStatement(
        identifier: Int?,
        create: () -> Any?,
        binders: (SqlPreparedStatement.() -> Unit)?,
        result: SqlPreparedStatement.() -> Any?,
    ): Any? {
        // Removing rather than reading keeps the statement out of the cache while it runs, so a
        // nested call with the same identifier creates its own statement instead of sharing this
        // one.
        val statement = identifier
            ?.let { id -> statementCache.remove(id) as SqlPreparedStatement? }
            ?: create() as SqlPreparedStatement
        val value = try {
            binders?.invoke(statement)
            statement.result()
        } catch (e: Throwable) {
            // On failure the statement still goes back to the cache and any entry it displaces is
            // closed before the exception is rethrown.
            if (identifier != null) {
                (statementCache.put(identifier, statement) as SqlPreparedStatement?)
                    ?.close()
            } else {
                statement.close()
            }
            throw e
        }
        // Putting the statement back returns the previous entry under this identifier, which is
        // closed so only one statement per identifier stays open.
        if (identifier != null) {
            (statementCache.put(identifier, statement) as SqlPreparedStatement?)
                ?.close()
        } else {
            statement.close()
        }
        return value
    }

    fun queryMapped(
        identifier: Int?,
        sql: String,
        mapper: Function1<*, *>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult2<*> =
        QueryResult2(
            withStatement(identifier, QueryStatementFactory(sql, this, parameters), binders, ResultMapper(mapper, 2)),
        )

    fun getDatabase(): SqlDatabase {
        return database as SqlDatabase
    }

    fun notifyListeners(vararg queryKeys: String) {
        val listenersVals = mutableSetOf<QueryListener>()
        synchronized(listeners) {
            // Keys with no listeners are skipped, and a listener registered under several of the
            // given keys is collected once because the result is a set.
            queryKeys.forEach { key -> listeners[key]?.let { listenersVals.addAll(it) } }
        }
        listenersVals.forEach {
            // Signals are sent after the lock is released; trySend never suspends, so a channel
            // that cannot accept the value simply misses this signal.
            it.channel.trySend(Unit)
        }
    }

    fun removeListener(queryKeys: Array<String>, listener: QueryListener) {
        synchronized(listeners) {
            // Emptied sets stay in the map under their key.
            queryKeys.forEach { listeners[it]?.remove(listener) }
        }
    }
}
