package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON that lacks a key decodes to zero or an empty list instead of
 * failing.
 */
@Serializable
@SerialName("WelfareUserData")
data class CoinInfo(
    val cion: Int = 0,
    val jcion: Int = 0,
    @SerialName("read_time") val readTime: Int = 0,
    @SerialName("day_cion") val dayCion: Int = 0,
    @SerialName("fill_cion") val fillCion: Int = 0,
    @SerialName("signin_list") val signinList: List<Int> = emptyList()
) {
    // 仅指定 jcion、dayCion、fillCion，其余字段取默认值
    constructor(jcion: Int, dayCion: Int, fillCion: Int) : this(
        jcion = jcion,
        dayCion = dayCion,
        fillCion = fillCion,
        cion = 0,
        readTime = 0,
        signinList = emptyList()
    )

    /** The coins held (jcion), and the days signed in, as the welfare collector reads them. */
    val coins: Int get() = jcion
    val signedDays: Int get() = signinList.size
}
