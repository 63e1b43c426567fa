/*
 * Builds the content block for a grid or list scope: invoking it adds one header entry, then one
 * entry per element of items, with keys and item content built from the stored selection and
 * callbacks. The two public constructors differ only in parameter order, which fixes kind, and
 * invoke reads kind to pick the scope type and the item-content variant.
 */
package app.book.ui

import functions.IndexedLookup
import grid.GridScope
import lambda.ComposableLambda
import list.ListContent
import list.ListScope
import selection.Selection
import kotlin.Unit

/**
 * Fills a library grid (kind 0) or a fast-scroll column (kind 1) with a header and the items.
 */
class LibraryGridContent2 private constructor(
    val kind: Int,
    val headerText: String,
    val onHeaderClick: Function0<*>,
    val items: List<*>,
    val selection: Selection,
    val onItemClick: Function1<*, *>,
    val onItemLongClick: Function1<*, *>,
    val onItemSelect: Function1<*, *>,
) : Function1<Any?, Unit> {

    /**
     * Putting the header text first selects kind 0, so invoke treats its receiver as a GridScope.
     */
    constructor(
        headerText: String,
        onHeaderClick: Function0<*>,
        items: List<*>,
        selection: Selection,
        onItemClick: Function1<*, *>,
        onItemLongClick: Function1<*, *>,
        onItemSelect: Function1<*, *>,
    ) : this(0, headerText, onHeaderClick, items, selection, onItemClick, onItemLongClick, onItemSelect)

    /**
     * Putting items first selects kind 1. Any nonzero kind takes the list branch and expects a
     * ListScope.
     */
    constructor(
        items: List<*>,
        headerText: String,
        onHeaderClick: Function0<*>,
        selection: Selection,
        onItemClick: Function1<*, *>,
        onItemLongClick: Function1<*, *>,
        onItemSelect: Function1<*, *>,
    ) : this(1, headerText, onHeaderClick, items, selection, onItemClick, onItemLongClick, onItemSelect)

    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // This cast throws if the receiver is not a GridScope, so a kind 0 instance must
                // only be given to a grid.
                val scope = receiver as GridScope
                LibraryGridItems.headerItem(scope, headerText, onHeaderClick)
                val key = LibraryItemKey(0)
                // Both branches use items.size as the count and key entries by index through
                // LibraryItemKey, so an empty list adds only the header.
                val size = items.size
                val keyLookup = IndexedLookup(12, key, items)
                val content = LibraryItemContent(items, selection, onItemClick, onItemLongClick, onItemSelect, 0)
                scope.items(size, keyLookup, ComposableLambda(content, true, 699646206))
            }

            else -> {
                val scope = receiver as ListScope
                val header = LibraryHeaderContent(headerText, onHeaderClick, 2)
                ListScope.item(scope, null, ComposableLambda(header, true, -186994921), 3)
                val key = LibraryItemKey(2)
                val size = items.size
                val keyLookup = IndexedLookup(14, key, items)
                val content = LibraryItemContent(items, selection, onItemClick, onItemLongClick, onItemSelect, 1)
                val itemContent = ComposableLambda(content, true, -632812321)
                (scope as ListContent).items(size, null, keyLookup, itemContent)
            }
        }
    }
}
