/*
 * Holds every value of the registration form as one immutable snapshot that RegisterScreenModel
 * replaces with copies; each nullable error string belongs to one field and is cleared when that
 * field changes.
 */
package app.register

import app.user.UserInfo

data class AccountRegisterState(
    val account: String,
    val nickname: String,
    val password: String,
    val confirmPassword: String,
    val captchaId: String,
    val captchaImageBase64: String,
    val captchaAnswer: String,
    val agreedToTerms: Boolean,
    val accountError: String?,
    val nicknameError: String?,
    val passwordError: String?,
    val confirmPasswordError: String?,
    val captchaError: String?,
    val isCaptchaLoading: Boolean,
    val isLoading: Boolean,
    val error: String?,
    val registerSuccess: Boolean,
    val userInfo: UserInfo?
)
