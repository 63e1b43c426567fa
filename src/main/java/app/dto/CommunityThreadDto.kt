/*
 * Deserialization target for one community thread, holding its text and tags, embedded author
 * records, counters, timestamps kept as strings, and flags for whether the viewer liked or
 * favorited it.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so missing JSON keys stay null, and id and boardId
 * also accept the thread_id, threadId and board_id spellings.
 */
data class CommunityThreadDto(
    @SerializedName(value = "id", alternate = ["thread_id", "threadId"])
    val id: String? = null,
    @SerializedName(value = "boardId", alternate = ["board_id"])
    val boardId: String? = null,
    val title: String? = null,
    val content: String? = null,
    val tags: List<String>? = null,
    val author: CommunityAuthorDto? = null,
    val status: String? = null,
    val isPinned: Boolean? = null,
    val isFeatured: Boolean? = null,
    val likeCount: Int? = null,
    val favoriteCount: Int? = null,
    val replyCount: Int? = null,
    val viewCount: Int? = null,
    val lastReplyAt: String? = null,
    val lastReplyUser: CommunityAuthorDto? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val likedByMe: Boolean? = null,
    val favoritedByMe: Boolean? = null,
    val linkedMangas: List<LinkedMangaDto>? = null
)
