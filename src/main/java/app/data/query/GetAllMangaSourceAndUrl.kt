/*
 * Pairs a manga's source id with its URL.
 */
package app.data.query

data class GetAllMangaSourceAndUrl(
  val source: Long,
  val url: String
)
