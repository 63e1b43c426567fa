/*
 * Registration payload requiring account, email, password and nickname; verification code and
 * captcha fields default to null.
 */
package app.dto

data class RegisterRequest(
    val account: String,
    val email: String,
    val password: String,
    val nickname: String,
    val verificationCode: String? = null,
    val captchaId: String? = null,
    val captchaAnswer: String? = null,
)
