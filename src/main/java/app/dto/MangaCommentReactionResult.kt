package app.dto

/**
 * Holds a nullable active flag and nullable count, both defaulting to null.
 */
data class MangaCommentReactionResult(
    val active: Boolean? = null,
    val count: Int? = null
)
