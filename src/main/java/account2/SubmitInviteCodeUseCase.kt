/*
 * Looks up InviteRepository from Injekt at call time rather than taking it in the constructor, and
 * wraps the bind call in runCatching.
 */
package account2

import invitedata.BindInviteResult
import invitedata.InviteRepository
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import user.UserRepository

/**
 * Binds an inviter's code to the signed-in account, then refreshes the user so the reward shows in
 * the balance.
 */
class SubmitInviteCodeUseCase internal constructor(
    private val userRepository: UserRepository
) {
    /**
     * Any exception thrown by the bind becomes a failed Result. refreshUser runs only after a
     * success, and the Result it returns is not checked, so the bind's success is returned either
     * way.
     */
    suspend fun await(code: String): Result<BindInviteResult> = runCatching {
        Injekt.get<InviteRepository>().bindInviteCode(code)
    }.onSuccess { userRepository.refreshUser() }
}
