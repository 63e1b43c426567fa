/*
 * Validates a registration that also carries a confirmation password and a nickname, then forwards
 * the trimmed account and nickname with the captcha id and answer to the repository. Checks run in
 * a fixed order and stop at the first failure, so input that is blank in every field reports only
 * the empty account.
 */
package account2

import app.user.UserInfo
import user.UserRepository

class RegisterWithNickname internal constructor(
    private val userRepository: UserRepository
) {
    suspend fun registerWithNickname(
        account: String,
        password: String,
        confirmPassword: String,
        nickname: String,
        captchaId: String,
        captchaAnswer: String
    ): Result<UserInfo> {
        val username = account
        if (username.isBlank()) {
            return Result.failure(IllegalArgumentException("账号不能为空"))
        }
        if (password.isBlank()) {
            return Result.failure(IllegalArgumentException("密码不能为空"))
        }
        if (nickname.isBlank()) {
            return Result.failure(IllegalArgumentException("昵称不能为空"))
        }
        if (username.length !in 3..32 || !username.matches("^[A-Za-z0-9_]+$".toRegex())) {
            return Result.failure(IllegalArgumentException("账号需为3-32位字母、数字或下划线"))
        }
        if (password.length < 6) {
            return Result.failure(IllegalArgumentException("密码至少6位"))
        }
        // This comparison runs only after the length check, so a mismatched 4-character password
        // reports the length error instead.
        if (password != confirmPassword) {
            return Result.failure(IllegalArgumentException("两次密码输入不一致"))
        }
        // Length counts UTF-16 units, so a two-character Chinese nickname passes.
        if (nickname.length !in 2..20) {
            return Result.failure(IllegalArgumentException("昵称长度为2-20个字符"))
        }
        return userRepository.register(
            account = username.trim(),
            password = password,
            challengeId = captchaId,
            code = captchaAnswer,
            nickname = nickname.trim()
        )
    }
}
