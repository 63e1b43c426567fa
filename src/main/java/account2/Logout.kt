/*
 * Signs the user out by returning the repository's sign-out result unchanged.
 */
package account2

import user.UserRepository

class Logout internal constructor(
    val userRepository: UserRepository
) {
    suspend fun logout(): Result<Unit> {
        return userRepository.signOut()
    }
}
