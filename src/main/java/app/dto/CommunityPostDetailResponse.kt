/*
 * Wraps a community post detail reply: a status code, a message and post data that may be null.
 */
package app.dto

data class CommunityPostDetailResponse(
    val code: Int,
    val msg: String,
    val data: PostDetail?
)
