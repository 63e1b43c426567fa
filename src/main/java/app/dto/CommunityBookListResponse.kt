/*
 * Wraps a book list reply: a numeric code, a message and an optional payload.
 */
package app.dto

data class CommunityBookListResponse(
    val code: Int,
    val msg: String,
    val data: BookListData?
)
