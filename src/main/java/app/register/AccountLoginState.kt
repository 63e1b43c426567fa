/*
 * Immutable snapshot of the login screen, changed only through copy. Per-field errors sit beside a
 * form-level error, and loginSuccess with userInfo records a completed login.
 */
package app.register

import app.user.UserInfo

data class AccountLoginState(
    val account: String = "",
    val password: String = "",
    val captchaId: String = "",
    val captchaImageBase64: String = "",
    val captchaAnswer: String = "",
    val accountError: String? = null,
    val passwordError: String? = null,
    val captchaError: String? = null,
    val isCaptchaLoading: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val loginSuccess: Boolean = false,
    val userInfo: UserInfo? = null,
)
