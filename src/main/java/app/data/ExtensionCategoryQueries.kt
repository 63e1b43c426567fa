/*
 * Runs SQL against the extension_repos, chapters, mangas_categories, excluded_scanlators and
 * categories tables through a SqlDriver. Each write calls driver.execute with a numeric
 * identifier, the SQL text, the placeholder count and a binder block. It then calls notifyQueries
 * with the same identifier and the table it changed, so live queries over that table are told to
 * run again. Each read returns a Query that holds the tables it listens to and passes every cursor
 * row to a caller-supplied mapper. mangaCategories hands this instance and the manga id to
 * MangaCategoriesQuery.
 */
package app.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.data.query.MangaCategoriesQuery

class ExtensionCategoryQueries(driver: SqlDriver) : TransacterImpl(driver) {
  /** The driver the queries run on. */
  val target: SqlDriver get() = driver

  fun insertExtensionRepo(base_url: String, name: String, short_name: String?, website: String, signing_key_fingerprint: String) {
    // Binding indexes are zero-based and must follow the placeholder order in the SQL; the count
    // passed here, five, must equal the number of placeholders.
    driver.execute(
      -1828555555,
      """
          |INSERT INTO extension_repos(base_url, name, short_name, website, signing_key_fingerprint)
          |VALUES (?, ?, ?, ?, ?)
          """.trimMargin(),
      5
    ) {
      bindString(0, base_url)
      bindString(1, name)
      // short_name is nullable; a null is stored as SQL NULL in that column.
      bindString(2, short_name)
      bindString(3, website)
      bindString(4, signing_key_fingerprint)
    }
    notifyQueries(-1828555555) { emit ->
      emit("extension_repos")
    }
  }

  /**
   * Every nullable argument left null keeps its column's current value through coalesce, so this
   * method cannot clear a column to NULL. For example, passing only read = true and chapter_id = 7
   * changes read on row 7 and leaves every other column as it was.
   */
  fun updateChapter(
    manga_id: Long?,
    url: String?,
    name: String?,
    scanlator: String?,
    read: Boolean?,
    bookmark: Boolean?,
    last_page_read: Long?,
    chapter_number: Double?,
    source_order: Long?,
    date_fetch: Long?,
    date_upload: Long?,
    version: Long?,
    is_syncing: Long?,
    chapter_id: Long
  ) {
    driver.execute(
      1661636840,
      """
          |UPDATE chapters
          |SET manga_id = coalesce(?, manga_id),
          |    url = coalesce(?, url),
          |    name = coalesce(?, name),
          |    scanlator = coalesce(?, scanlator),
          |    read = coalesce(?, read),
          |    bookmark = coalesce(?, bookmark),
          |    last_page_read = coalesce(?, last_page_read),
          |    chapter_number = coalesce(?, chapter_number),
          |    source_order = coalesce(?, source_order),
          |    date_fetch = coalesce(?, date_fetch),
          |    date_upload = coalesce(?, date_upload),
          |    version = coalesce(?, version),
          |    is_syncing = coalesce(?, is_syncing)
          |WHERE _id = ?
          """.trimMargin(),
      14
    ) {
      bindLong(0, manga_id)
      bindString(1, url)
      bindString(2, name)
      bindString(3, scanlator)
      bindBoolean(4, read)
      bindBoolean(5, bookmark)
      bindLong(6, last_page_read)
      bindDouble(7, chapter_number)
      bindLong(8, source_order)
      bindLong(9, date_fetch)
      bindLong(10, date_upload)
      bindLong(11, version)
      bindLong(12, is_syncing)
      // chapter_id fills the fourteenth placeholder, the one in the WHERE clause, so it is bound
      // last.
      bindLong(13, chapter_id)
    }
    // The notification is sent unconditionally, whether or not any row matched the id.
    notifyQueries(1661636840) { emit ->
      emit("chapters")
    }
  }

  /**
   * Removes every category link of the given manga in one statement, not one link at a time.
   */
  fun deleteMangaCategories(manga_id: Long) {
    driver.execute(
      230241328,
      """
          |DELETE FROM mangas_categories
          |WHERE manga_id = ?
          """.trimMargin(),
      1
    ) {
      bindLong(0, manga_id)
    }
    notifyQueries(230241328) { emit ->
      emit("mangas_categories")
    }
  }

  /**
   * The query listens on extension_repos, so insertExtensionRepo, which notifies that table, makes
   * it run again. Only column 2, short_name, may be null; the !! on the other columns throws if a
   * stored value is null.
   */
  fun <T : Any> findAllExtensionRepos(mapper: (String, String, String?, String, String) -> T): Query<T> = Query(
    633968516,
    arrayOf("extension_repos"),
    driver,
    "extension_repos.sq",
    "findAll",
    """
      |SELECT extension_repos.base_url, extension_repos.name, extension_repos.short_name, extension_repos.website, extension_repos.signing_key_fingerprint
      |FROM extension_repos
      """.trimMargin()
  ) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * The mapper receives values in SELECT order: id, name, order taken from sort, then flags. Rows
   * arrive sorted by sort in ascending order.
   */
  fun <T : Any> listCategories(mapper: (Long, String, Long, Long) -> T): Query<T> = Query(
    120891965,
    arrayOf("categories"),
    driver,
    "categories.sq",
    "getCategories",
    """
      |SELECT
      |_id AS id,
      |name,
      |sort AS `order`,
      |flags
      |FROM categories
      |ORDER BY sort
      """.trimMargin()
  ) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  /**
   * The row mapper returns each _id value unchanged.
   */
  fun mangaCategories(mangaId: Long): MangaCategoriesQuery = MangaCategoriesQuery(this, mangaId) { _id ->
    _id
  }

  fun insertMangaCategory(manga_id: Long, category_id: Long) {
    driver.execute(
      -1151465032,
      """
          |INSERT INTO mangas_categories(manga_id, category_id)
          |VALUES (?, ?)
          """.trimMargin(),
      2
    ) {
      bindLong(0, manga_id)
      bindLong(1, category_id)
    }
    notifyQueries(-1151465032) { emit ->
      emit("mangas_categories")
    }
  }

  fun insertExcludedScanlator(manga_id: Long, scanlator: String) {
    driver.execute(
      -1966968865,
      """
          |INSERT INTO excluded_scanlators(manga_id, scanlator)
          |VALUES (?, ?)
          """.trimMargin(),
      2
    ) {
      bindLong(0, manga_id)
      bindString(1, scanlator)
    }
    notifyQueries(-1966968865) { emit ->
      emit("excluded_scanlators")
    }
  }

  fun insertChapter(
    manga_id: Long,
    url: String,
    name: String,
    scanlator: String?,
    read: Boolean,
    bookmark: Boolean,
    last_page_read: Long,
    chapter_number: Double,
    source_order: Long,
    date_fetch: Long,
    date_upload: Long,
    version: Long
  ) {
    // last_modified_at and is_syncing are written as the literal 0, so only 12 values are bound
    // for the 14 columns.
    driver.execute(
      1316690648,
      """
          |INSERT INTO chapters(manga_id, url, name, scanlator, read, bookmark, last_page_read, chapter_number, source_order, date_fetch, date_upload, last_modified_at, version, is_syncing)
          |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, ?, 0)
          """.trimMargin(),
      12
    ) {
      bindLong(0, manga_id)
      bindString(1, url)
      bindString(2, name)
      bindString(3, scanlator)
      bindBoolean(4, read)
      bindBoolean(5, bookmark)
      bindLong(6, last_page_read)
      bindDouble(7, chapter_number)
      bindLong(8, source_order)
      bindLong(9, date_fetch)
      bindLong(10, date_upload)
      bindLong(11, version)
    }
    notifyQueries(1316690648) { emit ->
      emit("chapters")
    }
  }

  /**
   * The parameter order differs from the column order: sort comes first here but is bound at index
   * 1, after name.
   */
  fun insertCategory(
    sort: Long,
    name: String,
    flags: Long
  ) {
    driver.execute(
      65839342,
      """
          |INSERT INTO categories(name, sort, flags)
          |VALUES (?, ?, ?)
          """.trimMargin(),
      3
    ) {
      bindString(0, name)
      bindLong(1, sort)
      bindLong(2, flags)
    }
    notifyQueries(65839342) { emit ->
      emit("categories")
    }
  }
}
