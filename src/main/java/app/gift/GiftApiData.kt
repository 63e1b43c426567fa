package app.gift

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 打赏记录列表 API 响应数据模型。
 *
 * 包含打赏记录列表和分页信息。
 *
 * @property list 打赏记录列表
 * @property pageload 是否还有更多数据可加载
 */
@SerialName("GiftApiData")
@Serializable
data class GiftApiData(
    val list: List<ContentData>,
    val pageload: Boolean
)
