/*
 * Does one of two jobs, chosen by kind. Kind 0 fills a LazyListScope with one item per list index,
 * plus an optional footer. Any other kind turns a (prefix, CatalogItem) pair into a CategoryEntry
 * under the payload's CategoryNode.
 */
package app.invite

import androidx.compose.foundation.lazy.LazyListScope
import app.catalog.CatalogEntry
import app.catalog.CatalogItem
import app.category.CategoryDefaults
import app.category.CategoryEntry
import app.category.CategoryNode
import app.list.IndexedItemLambda
import community2.KeyLambda

class ListItemsLambda(
    private val payload: Any?,
    private val flag: Boolean,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                val list = payload as List<*>
                // The index list is built once and used both for the item count and for the
                // content type.
                val indices = list.indices.toList()
                scope.items(indices.size, contentType = KeyLambda(indices, 24)) { index ->
                    IndexedItemLambda(indices, list, 1)(index)
                }
                // In this branch, flag controls only whether the footer is added.
                if (flag) {
                    scope.item(content = InviteCodeComposables.listFooter)
                }
                return Unit
            }
            else -> {
                // The pair's second value must be a CatalogItem; anything else throws
                // ClassCastException.
                val (prefix, second) = p1 as Pair<String?, *>
                val item: CatalogEntry = second as CatalogItem
                val node = payload as CategoryNode
                val group = node.group
                val title = item.title()
                CategoryDefaults.defaultEntries
                var path = node.name
                // For node name "A" and prefix "B", flag true gives "A > B" and flag false gives
                // "B < A". A null prefix leaves the path as "A".
                if (prefix != null) {
                    // The prefix goes after the path when flag is set, before it otherwise
                    path = if (flag) {
                        "$path > $prefix"
                    } else {
                        "$prefix < $path"
                    }
                }
                return CategoryEntry(group, title, path, item.title())
            }
        }
    }
}
