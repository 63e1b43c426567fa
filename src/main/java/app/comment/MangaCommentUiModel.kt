/*
 * Holds one comment for display, with author, like, status and reply fields. It also keeps a list
 * of preview replies of this same type, so a comment can nest its replies. Equality, hashing and
 * toString cover all fifteen fields, previewReplies included, so two models that differ only in
 * their preview lists are not equal.
 */
package app.comment

class MangaCommentUiModel {
    val id: String
    val source: String
    val content: String
    /**
     * Nullable, like the other author and reply-target fields; toString renders a null here as
     * "null".
     */
    val userName: String?
    val authorUserId: String?
    val authorRole: String?
    val likeCount: Int
    val likedByMe: Boolean
    /**
     * Kept as the given text; nothing here parses or validates it.
     */
    val createdAt: String
    val status: String?
    val replyCount: Int
    /**
     * Nothing in this class ties replyCount to previewReplies.size, so the two can differ.
     */
    val parentCommentId: String?
    val replyToUserId: String?
    val replyToUserName: String?
    val previewReplies: List<MangaCommentUiModel>

    /**
     * Delegates to the full constructor with an empty previewReplies list, so a model made this
     * way has no nested replies.
     */
    constructor(
        id: String,
        source: String,
        content: String,
        userName: String?,
        authorUserId: String?,
        authorRole: String?,
        likeCount: Int,
        likedByMe: Boolean,
        createdAt: String,
        status: String?,
        replyCount: Int,
        parentCommentId: String?,
        replyToUserId: String?,
        replyToUserName: String?
    ) : this(
        id = id,
        source = source,
        content = content,
        userName = userName,
        authorUserId = authorUserId,
        authorRole = authorRole,
        likeCount = likeCount,
        likedByMe = likedByMe,
        createdAt = createdAt,
        status = status,
        replyCount = replyCount,
        parentCommentId = parentCommentId,
        replyToUserId = replyToUserId,
        replyToUserName = replyToUserName,
        previewReplies = emptyList()
    )

    /**
     * Every value is assigned as given, with no checks, so previewReplies refers to the caller's
     * list.
     */
    constructor(
        id: String,
        source: String,
        content: String,
        userName: String?,
        authorUserId: String?,
        authorRole: String?,
        likeCount: Int,
        likedByMe: Boolean,
        createdAt: String,
        status: String?,
        replyCount: Int,
        parentCommentId: String?,
        replyToUserId: String?,
        replyToUserName: String?,
        previewReplies: List<MangaCommentUiModel>
    ) {
        this.id = id
        this.source = source
        this.content = content
        this.userName = userName
        this.authorUserId = authorUserId
        this.authorRole = authorRole
        this.likeCount = likeCount
        this.likedByMe = likedByMe
        this.createdAt = createdAt
        this.status = status
        this.replyCount = replyCount
        this.parentCommentId = parentCommentId
        this.replyToUserId = replyToUserId
        this.replyToUserName = replyToUserName
        this.previewReplies = previewReplies
    }

    /**
     * Compares field by field in declaration order and stops at the first difference.
     * previewReplies uses List equality, which calls each nested model's equals in turn.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MangaCommentUiModel) {
            return false
        }
        return if (this.id != other.id) {
            false
        } else if (this.source != other.source) {
            false
        } else if (this.content != other.content) {
            false
        } else if (this.userName != other.userName) {
            false
        } else if (this.authorUserId != other.authorUserId) {
            false
        } else if (this.authorRole != other.authorRole) {
            false
        } else if (this.likeCount != other.likeCount) {
            false
        } else if (this.likedByMe != other.likedByMe) {
            false
        } else if (this.createdAt != other.createdAt) {
            false
        } else if (this.status != other.status) {
            false
        } else if (this.replyCount != other.replyCount) {
            false
        } else if (this.parentCommentId != other.parentCommentId) {
            false
        } else if (this.replyToUserId != other.replyToUserId) {
            false
        } else if (this.replyToUserName != other.replyToUserName) {
            false
        } else if (this.previewReplies != other.previewReplies) {
            false
        } else {
            true
        }
    }

    /**
     * Folds each field with multiplier 31 in the same order as equals, so equal models hash alike.
     * Nullable fields use Kotlin's null-safe hashCode, which gives 0 for null, and the Int counts
     * are added directly. Arithmetic wraps on Int overflow. Example: raising likeCount by 1, with
     * nothing else changed, shifts the result by 31 to the eighth power, because eight fields
     * follow it.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = result * 31 + this.source.hashCode()
        result = result * 31 + this.content.hashCode()
        result = result * 31 + this.userName.hashCode()
        result = result * 31 + this.authorUserId.hashCode()
        result = result * 31 + this.authorRole.hashCode()
        result = result * 31 + this.likeCount
        result = result * 31 + this.likedByMe.hashCode()
        result = result * 31 + this.createdAt.hashCode()
        result = result * 31 + this.status.hashCode()
        result = result * 31 + this.replyCount
        result = result * 31 + this.parentCommentId.hashCode()
        result = result * 31 + this.replyToUserId.hashCode()
        result = result * 31 + this.replyToUserName.hashCode()
        return result * 31 + this.previewReplies.hashCode()
    }

    /**
     * Nested previewReplies print through their own toString, so the output grows with reply
     * depth.
     */
    override fun toString(): String {
        return "MangaCommentUiModel(id=" + this.id + ", " +
            "source=" + this.source + ", " +
            "content=" + this.content + ", " +
            "userName=" + this.userName + ", " +
            "authorUserId=" + this.authorUserId + ", " +
            "authorRole=" + this.authorRole + ", " +
            "likeCount=" + this.likeCount + ", " +
            "likedByMe=" + this.likedByMe + ", " +
            "createdAt=" + this.createdAt + ", " +
            "status=" + this.status + ", " +
            "replyCount=" + this.replyCount + ", " +
            "parentCommentId=" + this.parentCommentId + ", " +
            "replyToUserId=" + this.replyToUserId + ", " +
            "replyToUserName=" + this.replyToUserName + ", " +
            "previewReplies=" + this.previewReplies + ")"
    }
}
