/*
 * Pairs nullable reply items with a nullable page cursor; both default to null.
 */
package app.dto

data class CommunityReplyListResponse(
    val items: List<CommunityReplyDto>? = null,
    val page: CommunityPageCursor? = null
)
