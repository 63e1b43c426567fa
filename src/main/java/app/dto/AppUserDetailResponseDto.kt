/*
 * Holds a community user's profile, stats and one page each of their threads and replies; every
 * part may be absent.
 */
package app.dto

data class AppUserDetailResponseDto(
    val profile: AppUserProfileDetailDto? = null,
    val stats: AppUserDetailStatsDto? = null,
    val threads: List<CommunityThreadDto>? = null,
    val replies: List<CommunityReplyDto>? = null,
    val threadPage: CommunityOffsetPage? = null,
    val replyPage: CommunityOffsetPage? = null
)
