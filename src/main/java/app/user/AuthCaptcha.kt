package app.user

data class AuthCaptcha(
    val captchaId: String,
    val imageBase64: String,
    val expiresInSeconds: Long,
) {
    /**
     * Same fields in another order; named arguments keep this delegation from swapping the two
     * strings.
     */
    constructor(
        expiresInSeconds: Long,
        captchaId: String,
        imageBase64: String,
    ) : this(
        captchaId = captchaId,
        imageBase64 = imageBase64,
        expiresInSeconds = expiresInSeconds,
    )
}
