/*
 * Wraps a community post list reply: a status code, a message and list data that may be null.
 */
package app.dto

data class CommunityPostListResponse(
    val code: Int,
    val msg: String,
    val data: PostListData?
)
