/*
 * Suspend action that links the thread screen's observed state to the model's state flow and the
 * navigator. It does nothing unless the observed removed flag is true.
 */
package community2

import androidx.compose.runtime.MutableState
import app.community2.CommunityThreadDetailState
import app.community2.ThreadScreenModel
import app.community2.mutableState
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.update

/**
 * Clears the thread-removed flag once the thread is removed, then pops back.
 */
class TabStateResetAction(
    val tabModel: ThreadScreenModel,
    val navigator: Navigator,
    val stateHolder: MutableState<CommunityThreadDetailState>,
) {
    suspend operator fun invoke() {
        if (stateHolder.value.threadRemoved) {
            // The check reads stateHolder, but the reset writes tabModel's mutableState;
            // stateHolder itself is never written.
            tabModel.mutableState.update {
                it.copy(threadRemoved = false)
            }
            navigator.pop()
        }
    }
}
