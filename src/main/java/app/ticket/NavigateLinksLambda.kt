/*
 * Shows the model's error or success message as a snackbar. The effect restarts whenever either
 * message changes. showSnackbar suspends until the snackbar is dismissed, and then clearError
 * empties both messages. Those null values relaunch the effect, which then finds nothing to show.
 */
package app.ticket

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
fun NavigateLinksLambda(
    screenModel: BuyTicketsScreenModel,
    snackbarHostState: SnackbarHostState,
    state: State<BuyTicketsState>,
) {
    LaunchedEffect(state.value.errorMessage, state.value.successMessage) {
        state.value.errorMessage?.let { message ->
            snackbarHostState.showSnackbar(message)
            screenModel.clearError()
        }
        state.value.successMessage?.let { message ->
            snackbarHostState.showSnackbar(message)
            screenModel.clearError()
        }
    }
}
