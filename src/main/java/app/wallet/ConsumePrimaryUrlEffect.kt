/*
 * Shows the current withdraw error message in a snackbar, then clears errorMessage in target's
 * mutableState. With no message it returns before touching any state. showSnackbar suspends until
 * the snackbar is dismissed, so the clear runs only afterwards and is skipped if the coroutine is
 * cancelled first.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

class ConsumePrimaryUrlEffect(
    val stateSource: State<WithdrawState>,
    val urlResolver: SnackbarHostState,
    val target: WithdrawScreenModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The message is read from stateSource, but the clear writes target.mutableState, which is
        // a separate handle.
        val errorMessage = stateSource.value.errorMessage ?: return
        val pendingTarget = target
        urlResolver.showSnackbar(errorMessage)
        val c = pendingTarget.mutableState
        // The compare-and-set retry keeps concurrent updates to the state from being overwritten.
        while (true) {
            val value = c.value
            if (c.compareAndSet(value, value.copy(errorMessage = null))) break
        }
    }
}
