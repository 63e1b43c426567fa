/*
 * Carries a nullable cursor for the next page plus a flag for more results.
 */
package app.dto

data class MangaCommentPageDto(
    val nextCursor: String?,
    val hasMore: Boolean
)
