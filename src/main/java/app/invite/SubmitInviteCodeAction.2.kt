/*
 * Shows the state's error message as a snackbar if one exists, suspending until the snackbar is
 * dismissed.
 */
package app.invite

import androidx.compose.material3.SnackbarHostState

class SubmitInviteCodeAction(
    private val state: InviteState,
    private val submitter: SnackbarHostState
) {
    suspend operator fun invoke() {
        state.errorMessage?.let { submitter.showSnackbar(it) }
    }

}
