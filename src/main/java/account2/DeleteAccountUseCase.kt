package account2

import user.UserRepository

/**
 * Account use case built on the shared UserRepository (see AppModule); nothing calls into it yet.
 */
class DeleteAccountUseCase internal constructor(
    private val userRepository: UserRepository
)
