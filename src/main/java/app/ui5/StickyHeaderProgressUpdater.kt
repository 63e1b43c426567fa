/*
 * Estimates how far a LazyList has scrolled and how tall its whole content is, both extrapolated
 * from the average height of the visible items. It maps the ratio to baseProgress + fraction *
 * progressScale, writes that into indicator and signals progressFlow. It does nothing when the
 * list is empty or enabledState is true.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Kapselt die Progress-Ermittlung für Listen mit Sticky-Headern.
 */
class StickyHeaderProgressUpdater(
    private val listState: LazyListState,
    private val startProgress: Float,
    private val progressScale: Float,
    private val baseProgress: Float,
    private val progressFlow: MutableSharedFlow<Unit>,
    private val enabledState: MutableState<Boolean>,
    private val indicator: MutableFloatState
) {
    suspend fun run() {
        if (listState.layoutInfo.totalItemsCount == 0 || enabledState.value) {
            return
        }

        val totalItems = listState.layoutInfo.totalItemsCount
        val visibleItems = listState.layoutInfo.visibleItemsInfo

        val scrolledDistance = if (totalItems == 0) {
            0
        } else {
            // Skips items whose key starts with "sticky:", since a pinned header's offset does not
            // follow scrolling; returns early if no visible item is non-sticky.
            val first = visibleItems.firstOrNull { !(it.key as? String ?: "").startsWith("sticky:") } ?: return
            val last = visibleItems.last()
            val minIndex = min(first.index, last.index)
            val maxIndex = max(first.index, last.index)
            val measuredViewportHeight = abs(last.offset + last.size - first.offset).toFloat()
            val itemsAbove = max(0, minIndex)
            val hiddenTop = first.offset
            // Example: items 4..7 spanning 400 px average 100 px, so with first.offset = -30 the
            // scrolled distance is 4*100 + 30 = 430.
            val averageItemHeight = measuredViewportHeight / (abs(minIndex - maxIndex) + 1).toFloat()
            (itemsAbove * averageItemHeight + (0 - hiddenTop)).roundToInt()
        }

        val lazyColumnHeight = if (totalItems == 0) {
            0
        } else {
            // This cannot be null: the same search in the step above returned from run when no
            // item matched.
            val first = visibleItems.firstOrNull { !(it.key as? String ?: "").startsWith("sticky:") }!!
            val last = visibleItems.last()
            val totalConsidered = last.offset + last.size - first.offset
            // Example: items 4..7 spanning 400 px with 20 items in total give 400 / 4 * 20 = 2000.
            val denom = (abs(first.index - last.index) + 1).toFloat()
            (totalConsidered / denom * totalItems).roundToInt()
        }

        // Continuing the examples: 430 / (2000 - 0) = 0.215. With baseProgress 0 and progressScale
        // 1, the indicator becomes 0.215.
        val scrollFraction = scrolledDistance / (lazyColumnHeight - startProgress)
        val progressTarget = baseProgress + scrollFraction * progressScale
        indicator.floatValue = progressTarget
        // tryEmit never suspends. Its Boolean result is ignored, so a signal that cannot be
        // buffered is dropped.
        progressFlow.tryEmit(Unit)
    }
}
