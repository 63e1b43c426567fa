/*
 * Manga comment status change input: a required status string and an optional reason.
 */
package app.dto

data class UpdateMangaCommentStatusRequest(
    val status: String,
    val reason: String? = null
)
