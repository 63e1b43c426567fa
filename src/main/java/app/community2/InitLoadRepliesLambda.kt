/*
 * Collects the preferences' logged-in state and passes each value to a ToggleFlowCollector in mode
 * 2 for this model; a state flow never completes, so this suspends until cancelled.
 */
package app.community2

import app.prefs.TrackRepository
import community2.ToggleFlowCollector
import kotlinx.coroutines.flow.asStateFlow

class InitLoadRepliesLambda(
    private val model: ThreadDetailModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        (model.preferences as TrackRepository)
            .loggedIn
            .asStateFlow()
            .collect(
                ToggleFlowCollector(
                    screenModel = model,
                    mode = 2
                )
            )
    }

}
