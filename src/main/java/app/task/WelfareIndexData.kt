package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 福利中心首页数据
 */
@SerialName("WelfareIndexData")
@Serializable
data class WelfareIndexData(
    val jcion: String = "0",
    @SerialName("day_cion") val dayCion: String = "0",
    @SerialName("signin_list") val signinList: List<SignInInfo> = emptyList(),
    @SerialName("news_task") val newsTask: List<ReadTaskDetail> = emptyList(),
    @SerialName("day_task") val dayTask: List<ReadTaskDetail> = emptyList(),
    @SerialName("read_task") val readTask: List<ReadTaskDetail> = emptyList(),
    val signin: SignInInfo? = null,
    val task: List<ReadTaskDetail> = emptyList(),
    val read: ReadRewardData? = null,
    val vodads: VodAdsInfo? = null,
    val draw: DrawInfo? = null,
    val user: CoinInfo? = null
)
