/*
 * Reads the category ids linked to one manga from mangas_categories and re-runs observers when
 * that table changes.
 */
package app.data.query

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.data.ExtensionCategoryQueries

/** The ids of the categories a manga is in (categories.sq's getMangaCategories), each handed to [mapper]. */
class MangaCategoriesQuery(
    private val queries: ExtensionCategoryQueries,
    val mangaId: Long,
    mapper: (Long) -> Long,
) : Query<Long>({ cursor -> mapper(cursor.getLong(0)!!) }) {

    // The fixed identifier lets the driver reuse the prepared statement across runs. mangaId is
    // bound to the single placeholder, and each row's category_id goes to the mapper.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = queries.target.executeQuery(
        -1210231453,
        "SELECT category_id FROM mangas_categories WHERE manga_id = ?",
        mapper,
        1,
    ) { bindLong(0, mangaId) }

    // Listens on mangas_categories, so any write that notifies that table re-runs this query for
    // every observer.
    override fun addListener(listener: Listener) = queries.target.addListener("mangas_categories", listener = listener)

    override fun removeListener(listener: Listener) = queries.target.removeListener("mangas_categories", listener = listener)

    // Names the query by its source file and label.
    override fun toString(): String = "categories.sq:getMangaCategories"
}
