package app.dto

/**
 * 书单列表项 DTO
 */
data class BookListItem(
    val id: Int,          // 書單 id
    val name: String,     // 書單標題
    val pic: String,      // 封面圖片
    val author: String,   // 作者
    val intro: String,    // 簡介
    val score: Float,     // 評分
    val state: String     // 狀態
)
