package app.invite.usecase

import app.invite.InviteInfo
import invitedata.InviteRecordPage
import invitedata.InviteRepository

/** Reads the signed-in user's invite code, counts and records from [repository]. */
class InviteUseCase(private val repository: InviteRepository) {
    suspend fun fetchInvite(): Result<InviteInfo> = runCatching { repository.getInviteInfo() }

    suspend fun fetchRecords(page: Int): Result<InviteRecordPage> = runCatching { repository.getInviteRecords(page) }
}
