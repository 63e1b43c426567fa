package app.dto

import app.book.PostItem

/** 社区帖子列表 */
data class PostListData(
    val list: List<PostItem>,
    val pageload: Boolean,
)
