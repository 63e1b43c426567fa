/*
 * Wraps one repository call so callers can clear the stored session.
 */
package account2

import user.UserRepository

class ClearSession internal constructor(
    private val userRepository: UserRepository
) {
    suspend fun logout(): Result<Unit> {
        return userRepository.clearSession()
    }
}
