package app.invite

/**
 * 输邀请码页面状态
 */
data class InviteCodeScreenState(
    val inviteReward: Int = 0,
    val inviteRules: List<InviteRule> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
