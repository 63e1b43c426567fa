/*
 * Carries a captcha id, Base64 image and expiry in seconds, all nullable.
 */
package app.dto

data class CaptchaChallengeResponse(
    val captchaId: String? = null,
    val imageBase64: String? = null,
    val expiresInSeconds: Long? = null
)
