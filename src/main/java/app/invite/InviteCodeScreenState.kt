package app.invite

/**
 * 输邀请码页面状态
 */
data class InviteCodeScreenState(
    val inviteReward: Int,
    val inviteRules: List<InviteRule>,
    val isLoading: Boolean,
    val error: String?
)
