/*
 * Pairs a nullable list of threads with nullable offset paging info.
 */
package app.dto

data class CommunityUserThreadListResponse(
    val items: List<CommunityThreadDto>? = null,
    val page: CommunityOffsetPage? = null,
)
