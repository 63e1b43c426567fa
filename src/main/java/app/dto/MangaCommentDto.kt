/*
 * Carries one manga comment as a plain value, where previewReplies nests further comments of this
 * same type as a tree.
 */
package app.dto

/**
 * Every field defaults to null. Timestamps stay unparsed strings, and counts may be absent rather
 * than zero.
 */
data class MangaCommentDto(
    val id: String? = null,
    val mangaId: String? = null,
    val externalMangaRef: String? = null,
    val author: MangaCommentAuthor? = null,
    val content: String? = null,
    val likeCount: Int? = null,
    val replyCount: Int? = null,
    val parentCommentId: String? = null,
    val replyToUser: MangaCommentAuthor? = null,
    val previewReplies: List<MangaCommentDto>? = null,
    val status: String? = null,
    val moderationReason: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val ingestedAt: String? = null,
    val likedByMe: Boolean? = null
)
