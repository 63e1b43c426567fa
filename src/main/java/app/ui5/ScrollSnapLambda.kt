/*
 * Maps a dragged offset to a list position and jumps the list there. The offset's share of range
 * picks an item index and a pixel offset within that item. After the jump it emits one event on
 * the shared flow.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.math.roundToInt

/** Scrolls the list to the item at the dragged position, offset by the item's size, then emits an event. */
class ScrollSnapLambda(
    val state: LazyListLayoutInfo,
    val startOffset: Float,
    val range: Float,
    val snapper: LazyListState,
    val events: MutableSharedFlow<Unit>,
    val enabled: MutableState<Boolean>,
    val offsetAnimatable: MutableFloatState,
) {
    suspend operator fun invoke() {
        val layout = state
        // An empty list has no position to map to.
        if (layout.totalItemsCount == 0) return

        val threshold = hoverThickness
        if (!enabled.value) return
        // Share of the track covered, measured from startOffset.
        val progress = (offsetAnimatable.floatValue - startOffset) / range
        val pos = layout.totalItemsCount * progress
        val index = pos.roundToInt()
        val item = layout.visibleItemsInfo.firstOrNull { it.index == index }
        // Worked example: with 10 items and progress 0.37, pos is 3.7 and index is 4, so an item
        // of size 100 gives a fraction of -30. If that item isn't visible, the size counts as 0
        // and the fraction is 0.
        val fraction = ((pos - index) * (item?.size ?: 0)).roundToInt()
        snapper.scrollToItem(index, fraction)
        events.tryEmit(Unit)
    }
}
