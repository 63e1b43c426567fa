/*
 * Validates optional profile fields and sends them to the repository's updateTrackStatus call,
 * with gender passed as sex and bio as text.
 */
package account2

import user.UserRepository

class UpdateProfile internal constructor(
    private val userRepository: UserRepository
) {
    suspend fun updateProfile(
        nickname: String?,
        gender: Int?,
        bio: String?
    ): Result<Unit> {
        // A null field skips its check and is passed on as null; a non-null nickname must be
        // non-blank and at most 20 characters.
        if (nickname != null && (nickname.isBlank() || nickname.length > 20)) {
            return Result.failure(IllegalArgumentException("昵称长度为1-20个字符"))
        }
        // Only 0, 1 or 2 pass, so 3 fails.
        if (gender != null && gender !in 0..2) {
            return Result.failure(IllegalArgumentException("性别参数无效"))
        }
        if (bio != null && bio.length > 500) {
            return Result.failure(IllegalArgumentException("个人简介不能超过500字符"))
        }
        return userRepository.updateTrackStatus(
            nickname = nickname,
            sex = gender,
            text = bio
        )
    }
}
