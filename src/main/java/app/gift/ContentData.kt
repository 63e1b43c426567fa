package app.gift

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 媒体内容数据模型。
 *
 * 表示单个媒体内容的详细信息，包括封面和标题。
 *
 * @property name 内容名称/标题
 * @property pic 内容封面图链接
 */
@SerialName("ContentData")
@Serializable
data class ContentData(
    val name: String,
    val pic: String? = null
)
