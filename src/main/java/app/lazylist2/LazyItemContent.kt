/*
 * Renders one lazy-list entry by index, casting the untyped item list and the (Nothing) -> Unit
 * callbacks back to the element type that kind selects. Both branches take animateItem from the
 * passed LazyItemScope.
 */
package app.lazylist2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.extension.ExtensionSourceItem
import app.recent.RecentItem

// Item content for two lazy lists: kind 0 shows ExtensionSourceItem rows, any other kind shows RecentItem badges.
internal class LazyItemContent(
    private val kind: Int,
    private val items: List<*>,
    private val onItemClick: (Nothing) -> Unit,
    private val onItemLongClick: (Nothing) -> Unit,
) {
    /**
     * Only the outer item casts are checked at runtime; callback parameter types and Pair contents
     * are erased, so a mismatch with kind shows up only when they are used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> ItemRow(
                item = items[index] as ExtensionSourceItem,
                onItemClick = onItemClick as (ExtensionSourceItem) -> Unit,
                onItemLongClick = onItemLongClick as (ExtensionSourceItem) -> Unit,
                modifier = with(scope) { Modifier.animateItem() },
            )
            else -> {
                // Each element pairs a RecentItem with the Long passed as lastViewed.
                val item = items[index] as Pair<RecentItem, Long>
                val itemClick = onItemClick as (RecentItem) -> Unit
                val itemLongClick = onItemLongClick as (RecentItem) -> Unit
                // Keyed on callback and item, so the same TargetAction instance is kept across
                // recompositions until either changes.
                val onClick = remember(itemClick, item.first) { TargetAction(itemClick, item.first) }
                val onLongClick = remember(itemLongClick, item.first) { TargetAction(itemLongClick, item.first) }
                Badge(
                    item = item.first,
                    lastViewed = item.second,
                    onItemClick = onClick,
                    onHoldItemClick = onLongClick,
                    modifier = with(scope) { Modifier.animateItem() },
                )
            }
        }
    }
}
