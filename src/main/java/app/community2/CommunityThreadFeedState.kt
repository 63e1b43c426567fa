/*
 * Holds a thread feed's paged list, filters, and loading, deletion and login flags as one
 * immutable state.
 */
package app.community2

import app.dto.CommunityThreadDto

/**
 * The defaults describe an empty, idle feed sorted as latest, with no further pages.
 */
data class CommunityThreadFeedState(
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val threads: List<CommunityThreadDto> = emptyList(),
    val nextCursor: String? = null,
    val hasMore: Boolean = false,
    val sort: String = "latest",
    val error: String? = null,
    val isStaff: Boolean = false,
    val statusFilter: String? = null,
    val isRefreshing: Boolean = false,
    val snackbarMessage: String? = null,
    val isDeleting: Boolean = false,
    val requiresLogin: Boolean = false
)
