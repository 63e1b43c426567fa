/*
 * Holds one post's full detail: its author, text and pictures, the linked book, comic and listen
 * items, counts, like state and topic.
 */
package app.dto

import app.book.BookContentItem

data class PostDetail(
    val id: Int,
    val uid: Int,
    val nickname: String,
    val upic: String,
    val text: String,
    val pics: List<String>,
    val book: List<BookContentItem>,
    val comic: List<BookContentItem>,
    val listen: List<BookContentItem>,
    val addtime: String,
    val commentNum: Int,
    val zanNum: Int,
    /** 是否已赞 */
    val isZan: Boolean,
    val topicId: Int,
    val topicName: String,
)
