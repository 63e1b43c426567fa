/*
 * Immutable snapshot of the invite screen: fetched invite data, rules, records and stats, plus the
 * loading, error and visibility flags that the view model replaces through copy.
 */
package app.invite

data class InviteState(
    val inviteInfo: InviteInfo,
    val inviteRules: List<InviteRule>,
    val inviteRewards: List<InviteRecord>,
    val inviteRecords: List<InviteRecord>,
    val inviteStats: InviteStats,
    val invitedUsers: List<InviteUser>,
    val isLoading: Boolean,
    val errorMessage: String?,
    val showQrCode: Boolean,
    val showShareDialog: Boolean,
    val showRules: Boolean,
    val showRecords: Boolean,
    val hasMoreRecords: Boolean
)
