/*
 * Starts a replies fetch through CommentRepliesScreen.fetchRepliesEntry with true as the final
 * flag, but only when the submitting check on stateHolderA reports false.
 */
package community2

import androidx.compose.runtime.MutableState
import app.dto.CommentApi

// Class Name: ConditionalLaunchWorkerAction
class ConditionalLaunchWorkerAction(
    private val host: CommentRepliesScreen,
    private val stateHolderA: MutableState<*>,
    private val stateHolderB: MutableState<*>,
    private val stateHolderC: MutableState<*>,
    private val stateHolderD: MutableState<*>,
    private val stateHolderE: MutableState<*>,
    private val stateHolderF: MutableState<*>,
    private val config: CommentApi,
) {
    suspend fun invoke() {
        if (!CommentRepliesScreen.isSubmittingState(stateHolderA)) {
            // The holders go in the order A, B, C, config, D, E, F, which differs from the
            // constructor order.
            CommentRepliesScreen.fetchRepliesEntry(host, stateHolderA, stateHolderB, stateHolderC, config, stateHolderD, stateHolderE, stateHolderF, true)
        }
    }
}
