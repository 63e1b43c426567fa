package app.invite

/**
 * 邀请信息数据类
 */
data class InviteInfo(
    val inviteCode: String,
    val inviteUrl: String,
    val qrCodeUrl: String,
    val totalInvites: Int = 0,
    val todayInvites: Int = 0,
    val validInvites: Int = 0,
    val totalReward: Int = 0,
    val inviteReward: Int = 4800
)
