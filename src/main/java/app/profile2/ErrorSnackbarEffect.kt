/*
 * Shows a pending error in a snackbar, then clears both error and message from the screen state.
 */
package app.profile2

import androidx.compose.material3.SnackbarHostState

suspend fun ProfileEditScreenModel.ErrorSnackbarEffect(
    state: SaveState,
    snackbarHostState: SnackbarHostState,
    screenModel: ProfileEditScreenModel
) {
    state.error?.let {
        snackbarHostState.showSnackbar("错误: $it")
        // Runs only after showSnackbar returns, when the snackbar is dismissed or times out.
        screenModel.mutableStateFlow.value = screenModel.mutableStateFlow.value.copy(message = null, error = null)
    }
}
