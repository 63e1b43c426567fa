/*
 * Serves two item operations from one function object, chosen by kind: finding an item's index in
 * the owner's current items, or checking an index and scrolling to it.
 */
package ui.lazylist

import kotlinx.coroutines.launch

/** Kind 0 looks up the index of an item, any other kind scrolls to the given index. */
class ItemIndexLambda(private val owner: LayoutSource, private val kind: Int) :
    (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        if (kind == 0) {
            val matchItem = param
            val items: ItemSource = owner.itemsProvider()
            val size = items.size()
            for (index in 0 until size) {
                // Linear scan with ==, so the first equal item wins, and an item that is not
                // present gives -1.
                if (items.itemAt(index) == matchItem) return index
            }
            return -1
        }
        val index = (param as Number).toInt()
        val items: ItemSource = owner.itemsProvider()
        // An index outside [0, size), for example 5 when there are 5 items, throws
        // IllegalArgumentException before any scroll starts.
        require(index in 0 until items.size()) { ("Can't scroll to index $index, it is out of bounds [0, ${items.size()})") }
        // The scroll runs in a launched coroutine, so true is returned before scrolling finishes.
        owner.coroutineScope.launch { owner.controller.scrollToItem(index = index) }
        return true
    }
}
