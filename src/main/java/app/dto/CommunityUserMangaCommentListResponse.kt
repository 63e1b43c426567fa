/*
 * Pairs a nullable list of manga comments with nullable offset paging info.
 */
package app.dto

data class CommunityUserMangaCommentListResponse(
    val items: List<MangaCommentDto>? = null,
    val page: CommunityOffsetPage? = null,
)
