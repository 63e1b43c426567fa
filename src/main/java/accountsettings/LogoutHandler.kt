/*
 * Calls the repository's signOut and maps its Result onto the screen state. Success clears
 * isLoggedIn and sets isLoggedOut. A failure or a thrown exception only switches isLogoutLoading
 * off.
 */
package accountsettings

import android.util.Log
import kotlinx.coroutines.flow.update

internal class LogoutHandler(
  private val viewModel: AccountSettingsViewModel,
) {
  /**
   * Suspends on signOut, so it must run inside a coroutine. isLogoutLoading is set back to false
   * on the success, failure and exception paths.
   */
  suspend fun logout() {
    try {
      val result = viewModel.userRepository.signOut()
      result.fold(
        onSuccess = {
          viewModel.mutableStateFlow.update { state ->
            state.copy(
              isLogoutLoading = false,
              isLoggedIn = false,
              isLoggedOut = true,
            )
          }
        },
        onFailure = { error ->
          Log.d("AccountSettingsViewModel", "❌ 登出失败: ${error.message}")
          viewModel.mutableStateFlow.update { state ->
            state.copy(
              isLogoutLoading = false,
            )
          }
        },
      )
    } catch (e: Exception) {
      viewModel.mutableStateFlow.update { state ->
        state.copy(
          isLogoutLoading = false,
        )
      }
    }
  }
}
