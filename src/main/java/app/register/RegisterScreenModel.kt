/*
 * Keeps the registration form in a MutableStateFlow and exposes it read-only to the UI. Building
 * the model resolves RegisterWithNickname and UserRepository from Injekt and starts a captcha
 * fetch on the IO dispatcher. Each update function replaces one field and clears that field's
 * error along with the general error. register checks the in-flight flag and the terms, marks
 * loading and passes the captured form to registerRequestJob in screenModelScope. mapRegisterError
 * turns failures into user-facing text, and getPasswordStrength scores a password from 0 to 3.
 */
package app.register

import account2.RegisterWithNickname
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import user.UserRepository
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class RegisterScreenModel : ScreenModel {
    /**
     * Both dependencies are resolved when the model is built, so they must be registered in Injekt
     * before the screen creates it.
     */
    val registerUser = Injekt.get<RegisterWithNickname>()
    val userRepository = Injekt.get<UserRepository>()
    internal val mutableState = MutableStateFlow(
        AccountRegisterState(
            account = "",
            nickname = "",
            password = "",
            confirmPassword = "",
            captchaId = "",
            captchaImageBase64 = "",
            captchaAnswer = "",
            agreedToTerms = false,
            accountError = null,
            nicknameError = null,
            passwordError = null,
            confirmPasswordError = null,
            captchaError = null,
            isCaptchaLoading = false,
            isLoading = false,
            error = null,
            registerSuccess = false,
            userInfo = null
        )
    )
    val state = mutableState.asStateFlow()

    init {
        refreshCaptcha()
    }

    /**
     * The checks run top to bottom, so the already-registered match must come before the general
     * account match. For example, a message containing 账号已存在 returns the log-in-instead text,
     * while one containing only 账号 passes through unchanged.
     */
    internal fun mapRegisterError(e: Throwable): String {
        // The lowercased copy lets the network checks match any case, so "Connection refused" maps
        // to the server-busy text. A null message becomes an empty string here and falls through
        // to the generic failure text.
        val lower = e.message.orEmpty().lowercase()
        return when {
            e.message?.contains("账号已存在") == true -> "该账号已被注册，请直接登录"
            e.message?.contains("邮箱") == true -> e.message!!
            e.message?.contains("账号") == true -> e.message!!
            e.message?.contains("昵称") == true -> e.message!!
            e.message?.contains("密码") == true -> e.message!!
            "failed to connect" in lower
                    || "unable to connect" in lower
                    || "connection refused" in lower
                    || "unable to resolve host" in lower
                    || "network" in lower
                    || "timeout" in lower
                    || "timed out" in lower -> "服务器繁忙请稍后重试"
            else -> e.message ?: "注册失败，请稍后重试"
        }
    }

    fun refreshCaptcha() {
        // Loading is set before the launch so the UI shows progress at once, and the old captcha
        // error is cleared.
        mutableState.value = mutableState.value.copy(captchaError = null, isCaptchaLoading = true)
        screenModelScope.launch(Dispatchers.IO) {
            try {
                val captcha = userRepository.fetchAuthInfo().getOrThrow()
                // The answer is reset because it belonged to the previous image.
                mutableState.value = mutableState.value.copy(
                    captchaId = captcha.captchaId,
                    captchaImageBase64 = captcha.imageBase64,
                    captchaAnswer = "",
                    isCaptchaLoading = false
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancelling screenModelScope ends the job instead of showing a
                // captcha error.
                throw e
            } catch (e: Exception) {
                mutableState.value = mutableState.value.copy(captchaError = e.message, isCaptchaLoading = false)
            }
        }
    }

    fun updateAccount(value: String) {
        // Each update clears its own field error and the general error, so stale messages vanish
        // as the user edits.
        mutableState.value = mutableState.value.copy(account = value, accountError = null, error = null)
    }

    fun updateNickname(value: String) {
        mutableState.value = mutableState.value.copy(nickname = value, nicknameError = null, error = null)
    }

    fun updatePassword(value: String) {
        mutableState.value = mutableState.value.copy(password = value, passwordError = null, error = null)
    }

    fun updateConfirmPassword(value: String) {
        mutableState.value = mutableState.value.copy(confirmPassword = value, confirmPasswordError = null, error = null)
    }

    fun updateCaptchaAnswer(value: String) {
        mutableState.value = mutableState.value.copy(captchaAnswer = value, captchaError = null, error = null)
    }

    fun updateAgreedToTerms(value: Boolean) {
        mutableState.value = mutableState.value.copy(agreedToTerms = value, error = null)
    }

    /** Ignored while a request runs; the terms must be accepted first. registerRequestJob clears isLoading. */
    fun register() {
        val form = mutableState.value
        if (form.isLoading) return
        if (!form.agreedToTerms) {
            mutableState.value = form.copy(error = "请先阅读并同意用户协议")
            return
        }
        // The request uses the snapshot taken before this copy, so edits made while it runs do not
        // change what is sent.
        mutableState.value = form.copy(isLoading = true, error = null)
        screenModelScope.launch(Dispatchers.IO) { registerRequestJob(this@RegisterScreenModel, form) }
    }

    /** 0 for an empty password, else 1 (weak) to 3 (strong) by length and kinds of characters. */
    fun getPasswordStrength(password: String): Int {
        if (password.isEmpty()) return 0
        val kinds = listOf(password.any { it.isDigit() }, password.any { it.isLetter() }, password.any { !it.isLetterOrDigit() }).count { it }
        return when {
            password.length < 6 -> 1
            // Because && binds tighter than ||, a score of 3 needs either length 10 or more with
            // two kinds, or all three kinds at length 6 or more. For example, "abcdef1234" scores
            // 3, "abc12345" scores 2, and "ab1!" scores 1 because it is short.
            password.length >= 10 && kinds >= 2 || kinds == 3 -> 3
            kinds >= 2 -> 2
            else -> 1
        }
    }
}
