/*
 * Holds the login form in a StateFlow that the screen observes, and fetches a captcha from the
 * user repository on creation and whenever refreshCaptcha is called. Each field update clears that
 * field's error and the form-level error. login takes a snapshot of the form, marks it loading and
 * passes the snapshot to LoginCoroutine on the IO dispatcher. LoginCoroutine writes its results
 * back into the same stateFlow.
 */
package app.register

import account2.Register
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import user.UserRepository
import uy.kohesive.injekt.Injekt
import java.util.Locale

class AccountLoginScreenModel : ScreenModel {
    /**
     * Resolved from Injekt through a FullTypeReference so that the generic Register type is looked
     * up by its full type.
     */
    val loginUser = Injekt.getInstance<Register>(LoginUserTypeReference().type)
    val userRepository = Injekt.getInstance<UserRepository>(UserRepositoryTypeReference().type)
    /**
     * The mutable flow is public because LoginCoroutine writes to it directly, while the UI reads
     * the read-only state view.
     */
    val stateFlow = MutableStateFlow(AccountLoginState())
    val state : StateFlow<AccountLoginState> = stateFlow.asStateFlow()


    init {
        loadUserInfo()
    }

    fun toUserMessage(e: Throwable): String {
        // Lowercased with Locale.ROOT so the keyword checks below ignore case on any device
        // locale; "Connection Refused" matches "connection refused".
        val raw = (e.message ?: "").lowercase(Locale.ROOT)
        if (e.message?.contains("") == true) return e.message!!
        if (e.message?.contains("") == true) return e.message!!
        if (e.message?.contains("") == true) return e.message!!
        if (
            raw.contains("failed to connect")
                || raw.contains("unable to connect")
                || raw.contains("connection refused")
                || raw.contains("unable to resolve host")
                || raw.contains("network")
                || raw.contains("timeout")
                || raw.contains("timed out")
        ) {
            return ""
        }
        // Status codes are matched as substrings of the raw message, so "HTTP 404 Not Found"
        // reaches the 404 branch.
        if (e.message?.contains("401") == true) return ""
        if (e.message?.contains("403") == true) return ""
        if (e.message?.contains("404") == true) return ""
        if (e.message?.contains("500") == true) return ""
        // Falls back to the exception's own message when no earlier case matched.
        return e.message ?: ""
    }

    fun loadUserInfo() {
        // Clears the old captcha error and sets the loading flag before the fetch starts, so the
        // UI can show progress at once.
        stateFlow.value = stateFlow.value.copy(
          captchaError  = null,
            isCaptchaLoading = true,
        )
        screenModelScope.launch(Dispatchers.IO) {
            val result = userRepository.fetchAuthInfo()
            if (result.exceptionOrNull() == null) {
                val captcha = result.getOrThrow()
                // On success the typed answer is reset, because an answer to the previous image no
                // longer fits the new one.
                stateFlow.value = stateFlow.value.copy(
                    captchaId = captcha.captchaId,
                    captchaImageBase64 = captcha.imageBase64,
                    captchaAnswer = "",
                    captchaError = null,
                    isCaptchaLoading = false
                )
            } else {
                stateFlow.value = stateFlow.value.copy(captchaError = toUserMessage(result.exceptionOrNull()!!), isCaptchaLoading = false)
            }
        }
    }

    fun updateAccount(value: String) {
        stateFlow.value = stateFlow.value.copy(account = value, accountError = null, error = null)
    }

    fun updatePassword(value: String) {
        stateFlow.value = stateFlow.value.copy(password = value, passwordError = null, error = null)
    }

    fun updateCaptchaAnswer(value: String) {
        stateFlow.value = stateFlow.value.copy(captchaAnswer = value, captchaError = null, error = null)
    }

    fun refreshCaptcha() = loadUserInfo()

    /** Ignored while a login runs; LoginCoroutine clears isLoading and fetches a new captcha on failure. */
    fun login() {
        val form = stateFlow.value
        // Blocks a second submission while one is still running.
        if (form.isLoading) return
        stateFlow.value = form.copy(isLoading = true, error = null)
        // form is the snapshot taken before isLoading was set, so the coroutine sends the fields
        // as they were when login was called.
        screenModelScope.launch(Dispatchers.IO) { LoginCoroutine(this@AccountLoginScreenModel, form)() }
    }

    override fun onDispose() {

    }

   
}
