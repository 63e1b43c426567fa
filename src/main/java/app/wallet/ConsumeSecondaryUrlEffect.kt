/*
 * Shows the current withdraw success message in a snackbar, then sets successMessage to null in
 * target's mutableState. A null message returns at once. The clear waits for showSnackbar to
 * return, so cancellation during display leaves the message set.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

class ConsumeSecondaryUrlEffect(
    val stateSource: State<WithdrawState>,
    val urlResolver: SnackbarHostState,
    val target: WithdrawScreenModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val successMessage = stateSource.value.successMessage ?: return
        val pendingTarget = target
        urlResolver.showSnackbar(successMessage)
        val c = pendingTarget.mutableState
        // The loop retries the compare-and-set until it wins.
        while (true) {
            val value = c.value
            // copy keeps every other field, so only successMessage is reset.
            if (c.compareAndSet(value, value.copy(successMessage = null))) break
        }
    }
}
