/*
 * Body for a new manga comment: content is required, and both reply ids are optional.
 */
package app.dto

data class CreateMangaCommentRequest(
    val content: String,
    val parentCommentId: String? = null,
    val replyToCommentId: String? = null,
)
