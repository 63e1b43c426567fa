/*
 * Holds one comment for the manga screen; replies use the same type, naming their parent and the
 * user replied to, and carrying nested preview replies.
 */
package app.cover

data class MangaCommentItem(
    val id: String,
    val source: String,
    val content: String,
    val userName: String?,
    val authorUserId: String?,
    val authorRole: String?,
    val likeCount: Int,
    val likedByMe: Boolean,
    val createdAt: String,
    val status: String?,
    val replyCount: Int,
    val parentCommentId: String?,
    val replyToUserId: String?,
    val replyToUserName: String?,
    val previewReplies: List<MangaCommentItem>,
)
