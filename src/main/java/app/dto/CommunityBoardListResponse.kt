/*
 * Wraps a list of boards; items is null when the response omits it.
 */
package app.dto

data class CommunityBoardListResponse(
    val items: List<CommunityBoardDto>? = null,
)
