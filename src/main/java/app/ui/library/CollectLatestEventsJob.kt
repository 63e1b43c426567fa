package app.ui.library

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

/** Launched by [LaunchEventsJob] — runs [ReloadOnChangeJob] for each signal from
 * [stateEvents], cancelling a run that is still going when a new signal arrives. */
class CollectLatestEventsJob(
    private val viewModel: DetailViewModel,
) {
    suspend operator fun invoke() {
        // collectLatest cancels an unfinished reload when a new signal arrives, so only the newest
        // reload completes.
        stateEvents().receiveAsFlow().collectLatest { ReloadOnChangeJob(viewModel)(it) }
    }
}
