/*
 * Reacts to Boolean emissions against the thread screen model. Mode 0 pages in more replies when
 * the value turns true. Any other mode clears results on false or restarts observation when login
 * is required.
 */
package community2

import app.community2.ListRefreshStarter
import app.community2.ThreadScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Class Name: VisibilityFlowCollector
public class VisibilityFlowCollector(private val screenModel: ThreadScreenModel, private val mode: Int) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        when (mode) {
            0 -> {
                val visible = value
                if (visible) {
                    val state = screenModel.state.value
                    // Load more only when idle, more replies exist and a cursor is known
                    if (!state.loadingMoreReplies && state.repliesHasMore && state.replyCursor != null) {
                        // The load is launched in the model's scope with the state read above, so
                        // emit does not wait for it to finish.
                        screenModel.screenModelScope.launch { ListRefreshStarter(screenModel, state).run() }
                    }
                }
            }
            else -> {
                val visible = value
                // A true value with requiresLogin unset changes nothing.
                if (!visible) {
                    screenModel.clearResults()
                } else if (screenModel.state.value.requiresLogin) {
                    screenModel.startObserving()
                }
            }
        }
    }
}
