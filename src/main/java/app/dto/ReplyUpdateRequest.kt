package app.dto

/**
 * Body of a reply edit: the new reply text.
 */
data class ReplyUpdateRequest(
    val content: String,
)
