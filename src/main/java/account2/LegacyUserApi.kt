package account2

import user.UserRepository

/**
 * Holds a repository but never uses it; every call returns a failure instead of doing work.
 */
class LegacyUserApi internal constructor(
    private val userRepository: UserRepository
) {
    /**
     * Always fails: the account user API implementation has been removed.
     */
    suspend fun rejectAsRemoved(): Result<Nothing> =
        Result.failure(IllegalStateException("Account user API implementation has been removed"))

}
