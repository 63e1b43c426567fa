package app.community2

/**
 * Immutable feed snapshot; loading is the first page, loadingMore appends pages from nextCursor
 * while hasMore.
 */
data class CommunityThreadFeedState(
    val loading: Boolean,
    val loadingMore: Boolean,
    val threads: List<AppPermission>,
    val nextCursor: String?,
    val hasMore: Boolean,
    val sort: String,
    val error: String?,
    val isStaff: Boolean,
    val statusFilter: String?,
    val isRefreshing: Boolean,
    val snackbarMessage: String?,
    val isDeleting: Boolean,
    val requiresLogin: Boolean
)
