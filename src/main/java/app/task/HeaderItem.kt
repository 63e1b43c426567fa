package app.task

import item.BaseItem

/**
 * 头部积分信息 Item
 */
data class HeaderItem(
    val userData: CoinInfo,
    override val key: String = "welfare_header",
    override val contentType: String = "header",
) : BaseItem()
