/*
 * Sorts entry pairs for display and reorders blocks inside a list. sortItems drops the entries
 * AdminRoleScope reports as hidden, orders the rest by a key picked from the list mode, and
 * reverses that order for descending. moveEntry takes one block out, reinserts it and reports the
 * block and its new index.
 */
package app.settings2

import app.settings2.ListMode
import app.settings2.ScrollbarTrack
import content.Block
import lazylist.LazyListEntry
import model.Entry
import state.BlockList
import util.AdminRoleScope

class ListOrderingLambda(
    private val source: RepositoryContext,
) {
    suspend fun sortItems(
        sortOrder: ScrollbarTrack,
        mode: ListMode,
        items: List<Pair<Entry, Any?>>,
    ): List<Pair<Entry, Any?>> {
        val filteredItems = items.filter { (item, _) ->
            !AdminRoleScope.isHidden(item)
        }
        // Kotlin's sortedWith is stable, so entries with equal keys keep their input order in both
        // directions.
        val kindComparator = compareBy(SortKeySelector(mode))
        val comparator = when (sortOrder) {
            ScrollbarTrack.ASC -> kindComparator
            ScrollbarTrack.DESC -> kindComparator.reversed()
        }
        return filteredItems.sortedWith(comparator)
    }

    suspend fun moveEntry(
        blocks: BlockList,
        from: LazyListEntry,
        to: LazyListEntry,
        onMoved: (Block, Int) -> Unit,
    ) {
        // Removal comes before insertion, so to.index counts positions in the list without the
        // moved block.
        val clearedCharacters = blocks.removeAt(from.index)
        blocks.add(to.index, clearedCharacters)
        onMoved(clearedCharacters, to.index) // Notify the caller about the move
    }
}
