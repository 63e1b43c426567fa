package app.dto

/**
 * 帖子评论列表响应 DTO
 *
 * @property code 响应码
 * @property msg 响应消息
 * @property data 数据对象
 */
data class PostCommentListResponse(
    val code: Int,              // 响应码
    val msg: String,            // 响应消息
    val data: CommentListData?  // 评论列表数据
)
