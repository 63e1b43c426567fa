/*
 * Carries one community thread reply as a plain value, where previewReplies nests further replies
 * of this same type to form a tree.
 */
package app.dto

/**
 * Each of the sixteen properties defaults to null, so an instance can hold any subset of fields.
 */
data class CommunityReplyDto(
    val id: String? = null,
    val threadId: String? = null,
    val threadTitle: String? = null,
    val parentReplyId: String? = null,
    val replyToUserId: String? = null,
    val content: String? = null,
    val author: CommunityAuthorDto? = null,
    val status: String? = null,
    val likeCount: Int? = null,
    val replyCount: Int? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val likedByMe: Boolean? = null,
    val replyToUser: CommunityAuthorDto? = null,
    val previewReplies: List<CommunityReplyDto>? = null,
    val linkedMangas: List<LinkedMangaDto>? = null
)
