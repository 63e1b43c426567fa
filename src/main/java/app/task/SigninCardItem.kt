package app.task

import kotlinx.collections.immutable.ImmutableList
import item.BaseItem

/**
 * 签到卡片项（包含每日积分列表）
 */
data class SigninCardItem(
    val signinList: ImmutableList<*>,
    val fillCion: Int,
    override val key: String = "signin_card",
    override val contentType: String = "signin_card",
) : BaseItem()
