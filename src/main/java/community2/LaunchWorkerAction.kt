/*
 * Starts a replies fetch through CommentRepliesScreen.fetchRepliesEntry with no submitting check
 * and false as the final flag. ConditionalLaunchWorkerAction instead skips the fetch while
 * submitting and passes true.
 */
package community2

import androidx.compose.runtime.MutableState
import app.dto.CommentApi

// Class Name: LaunchWorkerAction
class LaunchWorkerAction(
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
        CommentRepliesScreen.fetchRepliesEntry(host, stateHolderA, stateHolderB, stateHolderC, config, stateHolderD, stateHolderE, stateHolderF, false)
    }
}
