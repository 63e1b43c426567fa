/*
 * One page of threads paired with page metadata, both nullable.
 */
package app.dto

data class CommunityThreadListResponse(
    val items: List<CommunityThreadDto>? = null,
    val page: CommunityPageCursor? = null
)
