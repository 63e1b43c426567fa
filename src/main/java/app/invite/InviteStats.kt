package app.invite

/** Invite counts of the signed-in user; all zero until the server's figures are loaded. */
data class InviteStats(
    val totalInvitedUsers: Int = 0,
    val activeInvitedUsers: Int = 0,
    val totalRewards: Int = 0,
    val monthlyInvites: Int = 0,
    val weeklyInvites: Int = 0,
    val ranking: Int = 0,
)
