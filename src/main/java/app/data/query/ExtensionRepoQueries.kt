package app.data.query

import app.data.Database

/**
 * One class serves two lookups chosen by variant. Variant 0 matches by signing key fingerprint,
 * variant 1 by base URL. key holds the value to bind.
 */
class ExtensionRepoQueries : k7.c_2 {
  val variant: Int
  val database: Database
  val key: String

  constructor(database: Database, base_url: String, mapper: FieldTextUpdater) : super(mapper) {
    variant = 1
    this.database = database
    key = base_url
  }

  constructor(database: Database, fingerprint: String, mapper: kotlinx.serialization.internal.c_2) : super(mapper) {
    variant = 0
    this.database = database
    key = fingerprint
  }

  override fun a(function: Function1<*, *>): n7.e_2 = when (variant) {
  // Each variant passes its own integer identifier, declares one bound parameter, and builds its
  // binder with a different int.
  0 -> (database.driver as o7.i_2).m(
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
  else -> (database.driver as o7.i_2).m(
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
  override fun c(listener: m7.a_2) {
  // Both variants watch the same table, so any change to extension_repos reaches listeners of
  // either query.
  when (variant) {
  0 -> (database.driver as o7.i_2).a(arrayOf("extension_repos"), listener)
  else -> (database.driver as o7.i_2).a(arrayOf("extension_repos"), listener)
  }
  }
  override fun d(listener: m7.a_2) {
  when (variant) {
  0 -> (database.driver as o7.i_2).s(arrayOf("extension_repos"), listener)
  else -> (database.driver as o7.i_2).s(arrayOf("extension_repos"), listener)
  }
  }
  /**
   * Names the .sq query of the current variant.
   */
  override fun toString(): String = when (variant) {
  0 -> "extension_repos.sq:findOneBySigningKeyFingerprint"
  else -> "extension_repos.sq:findOne"
  }
}
