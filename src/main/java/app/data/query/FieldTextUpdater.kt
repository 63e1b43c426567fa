/*
 * Binds an ExtensionRepoQueries lookup's key into its prepared statement.
 */
package app.data.query

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * The binder of an [ExtensionRepoQueries] lookup: puts the query's key (a signing key fingerprint for [kind] 1, a
 * base URL for 2) in its one parameter.
 */
class FieldTextUpdater(private val query: ExtensionRepoQueries, val kind: Int) : (SqlPreparedStatement) -> Unit {
    /**
     * The key is read from the query at bind time, not when the binder is built. Index 0 is the
     * statement's only placeholder.
     */
    override fun invoke(statement: SqlPreparedStatement) = statement.bindString(0, query.key)
}
