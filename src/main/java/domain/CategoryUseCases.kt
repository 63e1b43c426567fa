/*
 * Each use case wraps one read or change of the categories table. Changes run on the IO dispatcher
 * through change, which turns any thrown exception into CategoryResult.InternalError instead of
 * letting it escape. Writes made with raw SQL through queries.target notify the table listeners
 * themselves, and that is what makes the flow from GetCategories emit again.
 */
package domain

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.data.ExtensionCategoryQueries
import app.ui.library.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/*
 * The library's categories (the `categories` table of the library database), as the category screen
 * (app.screen.CategoryScreenModel) reads and changes them.
 */

/** What a change to the categories came to. */
sealed interface CategoryResult {
    data object Success : CategoryResult
    data class InternalError(val error: Throwable) : CategoryResult
}

/**
 * runCatching also catches an exception thrown by a failed SQL statement, so callers only have to
 * match on the result; a return@change inside block still counts as Success.
 */
private suspend fun change(block: () -> Unit): CategoryResult = withContext(Dispatchers.IO) {
    runCatching(block).fold({ CategoryResult.Success }, { CategoryResult.InternalError(it) })
}

/** The categories in their order, again whenever they change. */
class GetCategories(private val queries: ExtensionCategoryQueries) {
    /**
     * mapToList runs the query again on IO each time the categories table's listeners are
     * notified, and emits the whole list.
     */
    fun subscribe(): Flow<List<Category>> =
        queries.listCategories { id, name, order, flags -> Category(id, name, order, flags) }.asFlow().mapToList(Dispatchers.IO)
}

/** Adds a category after the others. */
class CreateCategory(private val queries: ExtensionCategoryQueries) {
    suspend fun execute(name: String): CategoryResult = change {
        // The new sort value is one past the highest; with no categories maxOrNull is null and -1
        // gives 0, and orders 0, 1 and 4 give 5.
        val last = queries.listCategories { _, _, order, _ -> order }.executeAsList().maxOrNull() ?: -1
        queries.insertCategory(last + 1, name, 0)
    }
}

/**
 * Renames one category by id with raw SQL; an unknown id updates no row and still reports Success.
 */
class RenameCategory(private val queries: ExtensionCategoryQueries) {
    suspend fun execute(id: Long, name: String): CategoryResult = change {
        // The 2 is the number of bound parameters, and the bind indexes count from 0.
        queries.target.execute(null, "UPDATE categories SET name = ? WHERE _id = ?", 2) {
            bindString(0, name)
            bindLong(1, id)
        }
        // A raw execute does not notify anyone, so the categories listeners are told here, and
        // that makes GetCategories emit the new name.
        queries.target.notifyListeners("categories")
    }
}

/** Drops a category; its manga stay in the library, in their other categories or in the default one. */
class DeleteCategory(private val queries: ExtensionCategoryQueries) {
    suspend fun execute(id: Long): CategoryResult = change {
        // Both deletes run in one transaction, so the links to the category and the category
        // itself go together or not at all; the links are removed first.
        queries.transaction {
            queries.target.execute(null, "DELETE FROM mangas_categories WHERE category_id = ?", 1) { bindLong(0, id) }
            queries.target.execute(null, "DELETE FROM categories WHERE _id = ?", 1) { bindLong(0, id) }
        }
        // Both tables are notified, so queries over a manga's categories see the change too.
        queries.target.notifyListeners("categories", "mangas_categories")
    }
}

/** Moves a category to [newIndex] among the others, numbering their order again. */
class ReorderCategory(private val queries: ExtensionCategoryQueries) {
    /**
     * Reads every id in its current order, takes id out, puts it back at newIndex, then writes
     * each id's list position as its sort value.
     */
    suspend fun execute(id: Long, newIndex: Int): CategoryResult = change {
        val ids = queries.listCategories { id, _, _, _ -> id }.executeAsList().toMutableList()
        // An id that is not in the list leaves the table as it is and still returns Success.
        if (!ids.remove(id)) return@change
        // newIndex is clamped to the list without id: with ids [1,2,3], moving 3 to 0 gives
        // [3,1,2], and an index of 9 puts it last.
        ids.add(newIndex.coerceIn(0, ids.size), id)
        queries.transaction {
            // Every category is rewritten, so the sort values become 0 to n-1 with no gaps,
            // whatever they were before.
            ids.forEachIndexed { order, category ->
                queries.target.execute(null, "UPDATE categories SET sort = ? WHERE _id = ?", 2) {
                    bindLong(0, order.toLong())
                    bindLong(1, category)
                }
            }
        }
        // One notification after the transaction, so listeners see the new order once.
        queries.target.notifyListeners("categories")
    }
}
