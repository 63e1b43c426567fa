/*
 * Reacts to Boolean emissions against the thread detail model, with mode choosing the reaction.
 * Mode 0 refreshes after in-flight replies, and mode 1 loads the next page. Any other mode clears
 * replies on false or refreshes when login is required.
 */
package community2

import app.community2.CommunityLoadAction
import app.community2.ThreadDetailModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Class Name: ToggleFlowCollector
public class ToggleFlowCollector(private val screenModel: ThreadDetailModel, private val mode: Int) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        when (mode) {
            0 -> {
                val visible = value
                if (visible) {
                    // The flag is reset before the refresh, so repeated true emissions cause at
                    // most one refresh per in-flight marking.
                    if (screenModel.repliesInFlight) {
                        screenModel.repliesInFlight = false
                        screenModel.refresh()
                    }
                }
            }
            1 -> {
                val visible = value
                if (visible) {
                    val state = screenModel.state.value
                    // Load more only when idle, more items exist and a cursor is known
                    if (!state.loadingMore && state.hasMore && state.nextCursor != null) {
                        // The load runs in the model's own scope with the state snapshot read
                        // above. So emit returns without waiting for it, and the load is not tied
                        // to the collector's coroutine.
                        screenModel.screenModelScope.launch { CommunityLoadAction(screenModel, state).run() }
                    }
                }
            }
            else -> {
                val visible = value
                // False clears replies, and true refreshes only when the state requires login. A
                // true value without that flag does nothing.
                if (!visible) {
                    screenModel.clearReplies()
                } else if (screenModel.state.value.requiresLogin) {
                    screenModel.refresh()
                }
            }
        }
    }
}
