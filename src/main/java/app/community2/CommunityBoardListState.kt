/*
 * Holds the community board list screen state: the boards, loading and refresh flags, error text,
 * staff flag and unread total.
 */
package app.community2

import app.dto.CommunityBoardDto

data class CommunityBoardListState(
    val loading: Boolean,
    val boards: List<CommunityBoardDto>,
    val error: String?,
    val isStaff: Boolean,
    val isRefreshing: Boolean,
    val requiresLogin: Boolean,
    val unreadTotal: Int,
)
