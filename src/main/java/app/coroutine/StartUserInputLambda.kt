package app.coroutine

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

/**
 * Applies [id] to the node's state with user input priority.
 */
internal suspend fun CoroutineScope.startUserInput(item: DeltaNode, id: Long) {
    // UserInput priority means this mutation can cancel a lower-priority mutation already running
    // on the same state.
    item.deltaState.mutate(MutatePriority.UserInput) {
        delayedSend(id)
    }
}
