/*
 * Holds one comment or reply row for the lists, keeping the server's raw string id beside a
 * numeric id derived from it.
 */
package app.comments

import model.CoverData

data class Comment(
    val rawId: String,
    val id: Long,
    val bookId: Long,
    val bookName: String,
    val content: String,
    val rating: Int,
    val likeCount: Int,
    val replyCount: Int,
    val likedByMe: Boolean,
    /** 毫秒时间戳 */
    val time: Long,
    val userNickname: String,
    val userAvatar: String,
    val bookCoverData: CoverData?,
    val timeString: String,
    val threadId: String,
)
