/*
 * Turns the event channel into a flow and hands each received event to an EventCollector.
 */
package app.ui.library

import app.compose.EventCollector
import kotlinx.coroutines.flow.receiveAsFlow

/** Launched by [LaunchEventsJob] — drains [eventChannel]. */
class CollectReceivedEventsJob(
    private val viewModel: DetailViewModel,
) {
    suspend operator fun invoke() {
        // The collection suspends until the channel closes or the launching scope is cancelled.
        eventChannel().receiveAsFlow().collect(EventCollector(viewModel, 3))
    }
}
