/*
 * Login payload where only password is required; account, email, phone and captcha fields default
 * to null.
 */
package app.dto

data class LoginRequest(
    val account: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val password: String,
    val captchaId: String? = null,
    val captchaAnswer: String? = null,
)
