/*
 * Runs one login attempt for AccountLoginScreenModel, using a form snapshot that holds the
 * account, password, captcha id and answer. On success it marks the state as logged in, stores the
 * returned user info and starts a background preference sync. On a failed result it records a
 * user-facing message and reloads the captcha. If an exception is thrown, it records only the raw
 * message.
 */
package app.register

import app.prefs.AccountUserPreferences
import cafe.adriel.voyager.core.model.screenModelScope
import eu.kanade.tachiyomi.network.NetworkHelper2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt

class LoginCoroutine(private val model : AccountLoginScreenModel, private val formState: AccountLoginState) {
    suspend operator fun invoke() {
        try {
            // Only the account is trimmed; the password is sent exactly as typed.
            val result = model.loginUser.register(
                account = formState.account.trim(),
                password = formState.password,
                captchaId = formState.captchaId,
                captchaCode = formState.captchaAnswer
            )
            if (result.exceptionOrNull() == null) {
                val userInfo = result.getOrThrow()
                model.stateFlow.value = model.stateFlow.value.copy(
                    isLoading = false,
                    error = null,
                    loginSuccess = true,
                    userInfo = userInfo
                )
                // Background sync after login; failures are ignored
               model. screenModelScope.launch(Dispatchers.IO) {
                    // runCatching swallows any sync error, so a login that has already succeeded
                    // is never undone.
                    runCatching { NetworkHelper2.syncPreferences(Injekt.getInstance<AccountUserPreferences>(LoginServiceTypeReference().type)) }
                }
            } else {
                model.stateFlow.value = model.stateFlow.value.copy(
                    isLoading = false,
                    error = model.toUserMessage(result.exceptionOrNull()!!),
                    loginSuccess = false
                )
                // Fetches a new captcha after a failed result; this also clears the typed answer
                // once the fetch succeeds.
                model.loadUserInfo()
            }
        } catch (e: Exception) {
            // A thrown exception skips toUserMessage and the captcha reload, so the old captcha
            // stays on screen.
            model.stateFlow.value = model.stateFlow.value.copy(
                isLoading = false,
                error = e.message.orEmpty(),
                loginSuccess = false
            )
        }
    }
}
