/*
 * Shows a snackbar with the key, then pops the navigator back to its root, but only when
 * cancellation succeeded.
 */
package account

import androidx.compose.material3.SnackbarHostState
import cafe.adriel.voyager.navigator.Navigator
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

class PopToRootCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val key: String,
    private val navigator: Navigator,
    private val stateHolder: State<AccountCancellationState>
) {

    suspend fun run() {
        if (!stateHolder.value.cancellationSuccess) return
        snackbarHostState.showSnackbar(key)
        // showSnackbar suspends until the snackbar is dismissed, so this one-second pause starts
        // only after that.
        delay(1000L)
        navigator.popUntilRoot()
    }
}
