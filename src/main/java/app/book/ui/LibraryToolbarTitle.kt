package app.book.ui

/**
 * 书库标题数据类
 * 包含显示文本和数量信息
 */
data class LibraryToolbarTitle(
    val text: String,
    val numberOfManga: Int?,
)
