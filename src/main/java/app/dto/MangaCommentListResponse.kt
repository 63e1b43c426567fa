/*
 * Wraps one page of manga comments with its paging data, both optional.
 */
package app.dto

data class MangaCommentListResponse(
    val items: List<MangaCommentDto>? = null,
    val page: MangaCommentPageDto? = null
)
