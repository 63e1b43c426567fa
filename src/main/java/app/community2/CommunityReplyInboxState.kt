/*
 * Immutable snapshot of the reply inbox screen: three separate busy flags, the loaded items, the
 * paging position, the counts and an optional error message.
 */
package app.community2

import app.dto.CommunityReplyInboxItemDto

data class CommunityReplyInboxState(
    val loading: Boolean,
    val isRefreshing: Boolean,
    val loadingMore: Boolean,
    val items: List<CommunityReplyInboxItemDto>,
    val page: Int,
    val hasMore: Boolean,
    val total: Int,
    val unreadTotal: Int,
    val error: String?,
)
