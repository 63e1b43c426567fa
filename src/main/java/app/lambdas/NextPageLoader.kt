package app.lambdas

import androidx.compose.foundation.lazy.LazyListState

// Moves one item past the current one; a target outside the valid range is ignored.
suspend fun nextPageLoader(pager: LazyListState) {
    try {
        // Asks for the next index at offset zero; an out-of-range target throws and is dropped.
        pager.scrollToItem(pager.firstVisibleItemIndex + 1, 0)
    } catch (ignored: IllegalArgumentException) { }
}
