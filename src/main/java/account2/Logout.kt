package account2

import repository.UserRepository

class Logout internal constructor(
    private val userRepository: UserRepository
) {
    /**
     * Hands the repository's result straight back, so sign-out failures reach the caller
     * unchanged.
     */
    suspend fun logout(): Result<Unit> {
        return userRepository.signOut()
    }
}
