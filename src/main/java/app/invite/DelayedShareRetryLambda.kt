/*
 * Waits 500 ms and then resets the view model's state; any exception instead writes a retry error
 * message into the current state.
 */
package app.invite

import kotlinx.coroutines.delay

class DelayedShareRetryLambda(
    private val viewModel: InviteViewModel,
) {
    suspend fun invoke() {
        try {
            delay(500)
            viewModel.resetState()
        } catch (e: Exception) {
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                errorMessage = "分享失败，请重试",
            )
        }
    }
}
