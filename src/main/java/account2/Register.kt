/*
 * Checks registration input locally and only then passes it, with the captcha id and code, to the
 * repository. Each failed check returns a failure carrying a Chinese message and makes no
 * repository call, and the first failing check decides which message is returned.
 */
package account2

import app.user.UserInfo
import user.UserRepository

class Register internal constructor(
    private val userRepository: UserRepository
) {
    suspend fun register(
        account: String,
        password: String,
        captchaId: String,
        captchaCode: String
    ): Result<UserInfo> {
        val username = account
        if (username.isBlank()) {
            return Result.failure(IllegalArgumentException("账号不能为空"))
        }
        if (password.isBlank()) {
            return Result.failure(IllegalArgumentException("密码不能为空"))
        }
        // Both limits apply: "ab" fails on length and "a-b1" fails on the hyphen.
        if (username.length !in 3..32 || !username.matches("^[A-Za-z0-9_]+$".toRegex())) {
            return Result.failure(IllegalArgumentException("账号需为3-32位字母、数字或下划线"))
        }
        if (password.length < 6) {
            return Result.failure(IllegalArgumentException("密码至少6位"))
        }
        return userRepository.signIn(
            account = username.trim(),
            password = password,
            challengeId = captchaId,
            code = captchaCode
        )
    }
}
