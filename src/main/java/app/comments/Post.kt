/*
 * Immutable record of one community thread for display: text, images, author display fields,
 * counters, the viewer's like and favorite flags, and related book, comic and listen lists.
 */
package app.comments

data class Post(
    val rawId: String,
    val id: Long,
    val boardId: String,
    val title: String,
    val content: String,
    val images: List<String>,
    val likeCount: Int,
    val likedByMe: Boolean,
    val favoriteCount: Int,
    val favoritedByMe: Boolean,
    val commentCount: Int,
    val time: Long,
    val userNickname: String,
    val userAvatar: String,
    val topicName: String,
    val timeString: String,
    val books: List<String>,
    val comics: List<String>,
    val listens: List<String>
)
