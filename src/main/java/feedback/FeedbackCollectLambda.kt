/*
 * Watches whether a lazy list can still scroll forward and hands each change of that end-reached
 * flag to a mode-0 FeedbackCollector, which decides whether to call onLoadMore.
 */
package feedback

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

class FeedbackCollectLambda(
    private val listState: LazyListState,
    private val enabled: Boolean,
    private val busy: Boolean,
    private val items: List<*>,
    private val onLoadMore: () -> Unit,
) {
    suspend operator fun invoke() {
        snapshotFlow { !listState.canScrollForward }
            .collect(
                FeedbackCollector(
                    enabled,
                    busy,
                    items,
                    onLoadMore,
                ),
            )
    }
}
