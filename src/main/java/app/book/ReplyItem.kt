package app.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// DTO for a community reply item.
@SerialName("ReplyItem")
@Serializable
data class ReplyItem(
    @SerialName("id") val id: Int,
    @SerialName("fid") val fid: Int = 0,
    @SerialName("uid") val uid: Int,
    @SerialName("text") @Serializable(with = RobustStringSerializer::class) val text: String,
    @SerialName("zan_num") val zanNum: Int = 0,
    @SerialName("addtime") val addtime: String,
    @SerialName("upic") val upic: String = "",
    @SerialName("nickname") val nickname: String,
    @SerialName("is_zan") val isZan: Boolean = false,
    @SerialName("is_del") val isDel: Int = 0,
    @SerialName("sid") val sid: Int = 0
)
