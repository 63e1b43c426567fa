package app.dto

import app.book.CommentItem

/** 评论列表 */
data class CommentListData(
    val list: List<CommentItem>,
    val pageload: Boolean,
)
