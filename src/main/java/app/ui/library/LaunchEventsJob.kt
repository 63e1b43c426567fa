package app.ui.library

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts collecting the received events and the state-change signal. */
class LaunchEventsJob(
    private val viewModel: DetailViewModel,
) {
    /**
     * Returns right after launching; both collectors live until coroutineScope is cancelled.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch { CollectReceivedEventsJob(viewModel)() }
        // Separate coroutines, so a slow reload never stops received events from being handled.
        coroutineScope.launch { CollectLatestEventsJob(viewModel)() }
    }
}
