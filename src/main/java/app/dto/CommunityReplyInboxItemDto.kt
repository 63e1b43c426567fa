/*
 * Describes one reply in a user's reply inbox, filled by Gson from JSON that uses either camelCase
 * or snake_case keys.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CommunityReplyInboxItemDto(
    val id: Long? = null,
    @SerializedName(value = "threadId", alternate = ["thread_id"])
    val threadId: String? = null,
    @SerializedName(value = "threadTitle", alternate = ["thread_title", "title"])
    val threadTitle: String? = null,
    @SerializedName(value = "replyId", alternate = ["reply_id"])
    val replyId: String? = null,
    @SerializedName(value = "replyContent", alternate = ["reply_content", "content"])
    val replyContent: String? = null,
    @SerializedName(value = "replyAuthor", alternate = ["reply_author", "author"])
    val replyAuthor: CommunityAuthorDto? = null,
    @SerializedName(value = "createdAt", alternate = ["created_at"])
    val createdAt: String? = null,
    @SerializedName(value = "isRead", alternate = ["is_read", "read"])
    val isRead: Boolean? = null,
    @SerializedName(value = "readAt", alternate = ["read_at"])
    val readAt: String? = null
)
