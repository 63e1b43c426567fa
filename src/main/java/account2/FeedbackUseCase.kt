/*
 * Passes the feedback form's fields unchanged to the user repository and returns its Result, whose
 * success value is a string.
 */
package account2

import user.UserRepository

/**
 * Account use case built on the shared UserRepository (see AppModule): sends the feedback form.
 */
class FeedbackUseCase internal constructor(
    private val userRepository: UserRepository
) {
    suspend fun submit(fields: Map<String, String>): Result<String> = userRepository.submitFeedback(fields)
}
