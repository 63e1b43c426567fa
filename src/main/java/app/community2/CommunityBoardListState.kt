package app.community2

/**
 * unreadTotal is zero whenever no community session is stored.
 */
data class CommunityBoardListState(
    val loading: Boolean,
    val boards: List<BoardModel>,
    val error: String?,
    val isStaff: Boolean,
    val isRefreshing: Boolean,
    val requiresLogin: Boolean,
    val unreadTotal: Int,
)
