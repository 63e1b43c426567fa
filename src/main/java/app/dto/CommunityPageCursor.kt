/*
 * Cursor paging info; unlike the offset page, both nextCursor and hasMore are nullable.
 */
package app.dto

data class CommunityPageCursor(
    val nextCursor: String? = null,
    val hasMore: Boolean? = null,
)
