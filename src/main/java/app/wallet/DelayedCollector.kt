/*
 * Calls onLoadMore when a lazy list can no longer scroll forward while more items exist and
 * nothing is loading; the effect restarts whenever the list state or any flag changes.
 */
package app.wallet

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
internal fun LoadMoreOnScroll(
    listState: LazyListState,
    hasMore: Boolean,
    isLoading: Boolean,
    isLoadingMore: Boolean,
    onLoadMore: () -> Unit,
) {
    LaunchedEffect(listState, hasMore, isLoading, isLoadingMore) {
        delay(300L)
        // Each restart checks the first value and then only changes, so resting at the end calls
        // onLoadMore once per restart.
        snapshotFlow { !listState.canScrollForward }
            .distinctUntilChanged()
            .collect { atEnd ->
                if (atEnd && hasMore && !isLoading && !isLoadingMore) {
                    onLoadMore()
                }
            }
    }
}
