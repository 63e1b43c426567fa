/*
 * Watches the list scroll state as a snapshot flow. For each distinct derived value, it runs the
 * reason-0 branch of FeedStateCollector, which may request the next page.
 */
package app.comments

import app.flow.CollectingFlow
import community2.ChapterState
import kotlinx.coroutines.flow.distinctUntilChanged
import lists.ListScrollState
import ui.ComposeUtils

private class FeedDistinctCollectLambda(
    private val `$lazyListState`: ListScrollState,
    private val `this$0`: CommunityScreenModel
) {
    suspend operator fun invoke() {
        val stateFlow = ComposeUtils.snapshotFlow(ChapterState(`$lazyListState`, 7))
        // distinctUntilChanged drops repeated values, so an unchanged value does not re-run the
        // load check.
        val distinctFlow = CollectingFlow(stateFlow, 5).distinctUntilChanged()

        distinctFlow.collect(FeedStateCollector(`this$0`, 0))
    }
}
