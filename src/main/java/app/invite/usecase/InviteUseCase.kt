package app.invite.usecase

import invitedata.InviteRepository

/**
 * Repository is held but unused; every fetch fails.
 */
class InviteUseCase(private val repository: InviteRepository) {
    suspend fun fetchInvite(): Result<Any> {
        // Always returns a failure carrying IllegalStateException, never a value.
        return Result.failure(IllegalStateException("Invite API implementation has been removed"))
    }
}
