/*
 * Subscribes the screen model to CurrentFeedFlow events and routes each one through the reason-1
 * branch of FeedStateCollector, wrapped in a SwitchingFlowCollector.
 */
package app.comments

import app.flow.SwitchingFlowCollector
import feed.CurrentFeedFlow

private class FeedCollectorLambda(private val `this$0`: CommunityScreenModel) {
    suspend operator fun invoke() {
        CurrentFeedFlow.events.collect(SwitchingFlowCollector(FeedStateCollector(`this$0`, 1), 16))
    }
}
