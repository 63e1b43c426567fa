/*
 * Looks up extension repository rows, either by signing key fingerprint or by base URL, depending
 * on which constructor built the query. The constructor stores the looked-up value in key and sets
 * variant, and execute, toString and the listener methods switch on it. Both variants register on
 * the extension_repos table, so any change reported for that table notifies listeners of either
 * lookup.
 */
package app.data.query

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.data.query.AppDatabase

class ExtensionRepoQueries : Query<Any> {
  /**
   * This is 0 for the fingerprint lookup and 1 for the base URL lookup. execute treats every
   * non-zero value as the base URL lookup.
   */
  val variant: Int
  val database: AppDatabase
  val key: String

  constructor(database: AppDatabase, base_url: String, mapper: ExtensionRepoRowMapper) : super(mapper) {
    variant = 1
    this.database = database
    key = base_url
  }

  constructor(database: AppDatabase, fingerprint: String, mapper: (SqlCursor) -> Any) : super(mapper) {
    variant = 0
    this.database = database
    key = fingerprint
  }

  override fun <R> execute(function: (SqlCursor) -> QueryResult<R>): QueryResult<R> = when (variant) {
  // The integer is the driver's statement identifier, different for each variant's SQL, and 1 is
  // the parameter count. The last argument is the binder for that single parameter.
  0 -> database.driver.executeQuery(
  -1455378742,
  """
  |SELECT extension_repos.base_url, extension_repos.name, extension_repos.short_name, extension_repos.website, extension_repos.signing_key_fingerprint
  |FROM extension_repos
  |WHERE signing_key_fingerprint = ?
  """.trimMargin(),
  function,
  1,
  FieldTextUpdater(this, 1)
  )
  else -> database.driver.executeQuery(
  633982025,
  """
  |SELECT extension_repos.base_url, extension_repos.name, extension_repos.short_name, extension_repos.website, extension_repos.signing_key_fingerprint
  |FROM extension_repos
  |WHERE base_url = ?
  """.trimMargin(),
  function,
  1,
  FieldTextUpdater(this, 2)
  )
  }
  override fun addListener(listener: Query.Listener) {
  when (variant) {
  0 -> database.driver.addListener(*arrayOf("extension_repos"), listener = listener)
  else -> database.driver.addListener(*arrayOf("extension_repos"), listener = listener)
  }
  }
  override fun removeListener(listener: Query.Listener) {
  when (variant) {
  0 -> database.driver.removeListener(*arrayOf("extension_repos"), listener = listener)
  else -> database.driver.removeListener(*arrayOf("extension_repos"), listener = listener)
  }
  }
  override fun toString(): String = when (variant) {
  0 -> "extension_repos.sq:findOneBySigningKeyFingerprint"
  else -> "extension_repos.sq:findOne"
  }
}
