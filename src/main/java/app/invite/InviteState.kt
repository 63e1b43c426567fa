/*
 * Immutable snapshot of the invite screen: info, rules, rewards, records and stats, plus loading,
 * error, dialog flags and record paging starting at page 1.
 */
package app.invite

data class InviteState(
    val inviteInfo: InviteInfo,
    val inviteRules: List<InviteRule>,
    val inviteRewards: List<InviteReward>,
    val inviteRecords: List<InviteRecord>,
    val inviteStats: InviteStats,
    val currentActivity: Any? = null,
    val inviteTips: List<String>,
    val isLoading: Boolean,
    val error: String?,
    val showQrCode: Boolean,
    val showShareDialog: Boolean,
    val showRules: Boolean,
    val showRecords: Boolean,
    val hasMoreRecords: Boolean,
    val currentRecordsPage: Int = 1,
)
