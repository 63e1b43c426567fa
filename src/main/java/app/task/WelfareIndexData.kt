package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.SignInItem

/**
 * 福利中心首页数据
 */
@SerialName("WelfareIndexData")
@Serializable
data class WelfareIndexData(
    val jcion: String = "0",
    @SerialName("day_cion") val dayCion: String = "0",
    @SerialName("signin_list") val signinList: List<SignInItem> = emptyList(),
    @SerialName("news_task") val newsTask: List<TaskItem> = emptyList(),
    @SerialName("day_task") val dayTask: List<TaskItem> = emptyList(),
    @SerialName("read_task") val readTask: List<ReadTaskItem> = emptyList(),
    val signin: SignInInfo? = null,
    val task: List<ReadTaskDetail> = emptyList(),
    val read: ReadRewardData? = null,
    val vodads: VideoAdsData? = null,
    val draw: DrawInfo2? = null,
    val user: CoinInfo? = null
)
