/*
 * Picks one of three category UIs by mode. Mode 0 draws a collapsible chip row inside a
 * BoxWithConstraints, and mode 1 draws a centred item grid in a Box. Any other mode hands off to
 * GiftRecordsScreen.tabLabelContent in a Column. The fields are typed Any, so each branch casts
 * items, onSelect and scope to the types it needs. A mode paired with the wrong arguments fails
 * with a ClassCastException during composition.
 */
package app.screen

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.GiftRepository
import app.gift.GiftCategory
import app.gift.GiftRecordsScreen
import app.ui.ItemsGrid
import app.util.StringResources

class CategoryContentLambda(
    private val items: Any,
    private val selectedIndex: Int,
    private val onSelect: Any,
    private val mode: Int,
) {
    /**
     * This constructor always selects mode 2 and passes the repository through the onSelect slot,
     * where the else branch casts it back to GiftRepository.
     */
    constructor(category: GiftCategory, repository: GiftRepository, index: Int) :
        this(category, index, repository, 2)

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            // 分类按钮：超过三行时折叠，并保留当前选中项
            0 -> {
                val boxScope = scope as BoxWithConstraintsScope
                @Suppress("UNCHECKED_CAST")
                val items = this.items as ArrayList<String>
                @Suppress("UNCHECKED_CAST")
                val onSelect = this.onSelect as (Int) -> Unit
                val selectedIndex = this.selectedIndex
                // Keyed on items, so a new list starts collapsed again.
                val expanded =
                    remember(items) {
                        mutableStateOf(false)
                    }
                val maxWidth = boxScope.maxWidth
                // Keyed on items and width. When the full list needs more than three lines, count
                // shrinks from size - 1 until the first count labels plus a "更多" placeholder fit
                // in three lines, and it stops at 0. Example: with 10 items where 7 plus the
                // placeholder fit, visibleCount is 7.
                val visibleCount =
                    remember(items, maxWidth) {
                        if (FilterComponents.countLines(items, maxWidth) > 3) {
                            var count = items.size - 1
                            while (true) {
                                if (count <= 0) {
                                    count = 0
                                    break
                                }
                                if (FilterComponents.countLines(items.take(count) + "更多", maxWidth) <= 3) {
                                    break
                                }
                                count--
                            }
                            count
                        } else {
                            items.size
                        }
                    }
                // True only when the three-line limit actually cut items.
                val showMore = visibleCount < items.size
                // When collapsed, the selected item stays visible. If it lies outside the first
                // visibleCount items, it takes the last slot. Example: visibleCount 5 and
                // selectedIndex 8 give 0,1,2,3,8. With visibleCount 0 or 1, only the selected
                // index shows.
                val displayIndices =
                    if (!expanded.value && showMore) {
                        val size = items.size
                        when {
                            visibleCount >= size -> (0 until size).toList()
                            selectedIndex < visibleCount -> (0 until visibleCount).toList()
                            visibleCount <= 1 -> listOf(selectedIndex)
                            else -> (0 until visibleCount - 1).toList() + selectedIndex
                        }
                    } else {
                        items.indices.toList()
                    }
                FlowRow(
                    modifier = Modifier.animateContentSize(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // The chip helper is an extension on FlowRowScope, so run supplies the row as
                    // the receiver that invoke needs.
                    CategoryChipsLambda(
                        indices = displayIndices,
                        showMore = showMore,
                        expanded = expanded,
                        selected = selectedIndex,
                        onClick = onSelect,
                        items = items,
                    ).run { invoke() }
                }
            }
            // items is treated as an Iterable and turned into grid sources. The click lambda is
            // remembered per onSelect, so the grid keeps the same callback while onSelect is
            // unchanged.
            1 -> {
                val boxScope = scope as BoxScope
                @Suppress("UNCHECKED_CAST")
                val onSelect = this.onSelect as (Int) -> Unit
                val selectedIndex = this.selectedIndex
                val indices = this.items
                val sources = StringResources.toItemList(indices as Iterable<*>)
                val onItemClick: (Int) -> Unit =
                    remember(onSelect) {
                        { index ->
                            onSelect(index)
                        }
                    }
                // with(boxScope) brings Modifier.align into scope to centre the grid in the box.
                with(boxScope) {
                    ItemsGrid(
                        sources,
                        Modifier.align(Alignment.Center),
                        selectedIndex,
                        0L,
                        onItemClick,
                        null,
                    )
                }
            }
            else -> GiftRecordsScreen.tabLabelContent(
                items as GiftCategory,
                onSelect as GiftRepository,
                selectedIndex,
                scope as ColumnScope,
            )
        }
    }
}
