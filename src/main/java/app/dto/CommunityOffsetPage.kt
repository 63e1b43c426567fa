/*
 * Offset paging info: page defaults to 1, pageSize to 20, and hasMore to false.
 */
package app.dto

data class CommunityOffsetPage(
    val page: Int = 1,
    val pageSize: Int = 20,
    val hasMore: Boolean = false,
)
