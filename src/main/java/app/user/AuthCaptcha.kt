package app.user

data class AuthCaptcha(
    val captchaId: String,
    val imageBase64: String,
    val expiresInSeconds: Long,
) {
    /**
     * Same fields in another order. Named arguments would match both constructors, so this
     * delegation and callers pass them by position.
     */
    constructor(
        expiresInSeconds: Long,
        captchaId: String,
        imageBase64: String,
    ) : this(captchaId, imageBase64, expiresInSeconds)
}
