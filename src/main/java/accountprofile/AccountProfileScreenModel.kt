/*
 * Holds the profile tab's state, seeded from the repository's cached user and token so the first
 * frame needs no network call. A collector on userViewFlow copies in every user the repository
 * publishes. The action methods only set and clear loading flags and error text around calls to
 * Register, Logout and ClearSession, and leave the user itself to that collector.
 */
package accountprofile

import account2.ClearSession
import account2.Logout
import account2.Register
import app.user.UserInfo
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import user.UserRepository

/** The "me" tab: the signed-in user (null while signed out), loading, and the last error. */
data class AccountProfileState(
    val userInfo: UserInfo? = null,
    val isLoggedIn: Boolean = false,
    val isLoading: Boolean = false,
    val isLoggingOut: Boolean = false,
    val error: String? = null,
)

/**
 * Shows the saved user at once and refreshes it from the server (auth/me). A session the server
 * no longer accepts (401) is forgotten locally through ClearSession.
 */
class AccountProfileScreenModel(
    private val userRepository: UserRepository,
    private val register: Register,
    private val clearSession: ClearSession,
    private val logout: Logout,
) : StateScreenModel<AccountProfileState>(
    AccountProfileState(userRepository.userViewFlow.value, userRepository.hasToken()),
) {
    /**
     * Internal view of StateScreenModel's protected mutableState, so code in this module can write
     * the state directly.
     */
    internal val mutableStateFlow: MutableStateFlow<AccountProfileState>
        get() = mutableState

    init {
        screenModelScope.launch {
            userRepository.userViewFlow.collect { user ->
                mutableState.update { it.copy(userInfo = user, isLoggedIn = user != null || userRepository.hasToken()) }
            }
        }
        // Runs after the collector is launched. With no token it returns at once.
        refresh()
    }

    /** Reloads the user from auth/me; does nothing while signed out. */
    fun refresh() {
        // A second call while one is loading returns early, so the tab's onEnter and onReselect
        // hooks do not stack requests.
        if (!userRepository.hasToken() || state.value.isLoading) return
        mutableState.update { it.copy(isLoading = true, error = null) }
        screenModelScope.launch {
            userRepository.refreshUser()
                .onSuccess { mutableState.update { it.copy(isLoading = false) } }
                .onFailure { e ->
                    val expired = (e.cause as? HttpException)?.code() == 401
                    if (expired) clearSession.logout()
                    // An expired session shows no error text. Other failures show their message,
                    // or 加载失败 when the message is null.
                    mutableState.update { it.copy(isLoading = false, error = if (expired) null else e.message ?: "加载失败") }
                }
        }
    }

    /** Signs in with the account and password (validated by Register) and a solved captcha. */
    fun login(account: String, password: String, captchaId: String, captchaCode: String) {
        mutableState.update { it.copy(isLoading = true, error = null) }
        screenModelScope.launch {
            val result = register.register(account, password, captchaId, captchaCode)
            // A success leaves error null. A failure shows its message, which may itself be null.
            mutableState.update { it.copy(isLoading = false, error = result.exceptionOrNull()?.message) }
        }
    }

    /** Signs out on the server; the local session is cleared even when the server call fails. */
    fun logout() {
        // Further calls are ignored while a logout is running.
        if (state.value.isLoggingOut) return
        mutableState.update { it.copy(isLoggingOut = true, error = null) }
        screenModelScope.launch {
            val result = logout.logout()
            mutableState.update { it.copy(isLoggingOut = false, error = result.exceptionOrNull()?.message) }
        }
    }

    /** Forgets the session on this device only. */
    fun clearSession() {
        // No loading flag or error is set around this call.
        screenModelScope.launch { clearSession.logout() }
    }

    fun dismissError() = mutableState.update { it.copy(error = null) }
}
