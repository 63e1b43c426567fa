package app.account

import app.prefs.AccountUserPreferences
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Starts logged out with empty lists; init replaces isLoggedIn from the stored token before any
 * coroutine runs.
 */
class AccountScreenModel : StateScreenModel<SecurityState>(
    initialState = SecurityState(
        "", emptyList(), false, true, null, false, false, false, false, false, false, emptyList(), false, false,
        null, null,
    ),
) {

    // Gives the coroutine bodies in this package write access to the state.
    internal val mutableStateFlow: MutableStateFlow<SecurityState>
        get() = mutableState

    init {
        // 检查登录状态
        val userPreferences = Injekt.get<AccountUserPreferences>()
        // Any non-empty token counts as logged in; the token is not checked against a server here.
        val hasValidToken = userPreferences.getUserToken().isNotEmpty()

        "🔐 检查登录状态: $hasValidToken".let {  }
        mutableState.update {
            it.copy(isLoggedIn = hasValidToken)
        }

        // Announcements are cleared and loading is marked finished, so the screen never waits on a
        // request.
        screenModelScope.launch {
            try {
                mutableState.update {
                    it.copy(latestAnnouncements = emptyList(), isLoadingAnnouncements = false)
                }
            } catch (e: Exception) {
                // Only reachable if the update itself throws; loading is still cleared so no
                // spinner stays on.
                mutableState.update {
                    it.copy(isLoadingAnnouncements = false, error = "网络错误，请稍后重试")
                }
            }
        }

        // A failure while clearing notifications is swallowed, leaving the previous list and no
        // error shown.
        screenModelScope.launch {
            try {
                mutableState.update {
                    it.copy(notifications = emptyList())
                }
            } catch (e: Exception) {
            }
        }

    }

    fun dismissDialog() {
        // Sets showNotificationSettings to true rather than false.
        mutableState.update { it.copy(showNotificationSettings = true) }
    }
}
