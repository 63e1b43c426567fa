package app.gift

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 礼物记录项数据模型，用于展示单条礼物信息
 */
@SerialName("GiftRecord")
@Serializable
data class GiftRecord(
    @SerialName("id") val id: Int,               // 礼物ID
    @SerialName("sid") val sid: Int,
    @SerialName("did") val did: Int,
    @SerialName("cion") val cion: Int? = null,   // 金币数量
    @SerialName("num") val num: Int? = null,     // 礼物数量
    val addtime: String,                         // 添加时间
    @SerialName("gift_name") val giftName: String? = null, // 礼物名称
    @SerialName("data") val data: ContentData,   // 礼物详细信息
)
