/*
 * Holds optional activity counts for a user; any missing count stays null.
 */
package app.dto

data class AppUserDetailStatsDto(
    val threadCount: Int? = null,
    val replyCount: Int? = null,
    val threadLikeCount: Int? = null,
    val threadFavoriteCount: Int? = null,
    val replyLikeCount: Int? = null
)
