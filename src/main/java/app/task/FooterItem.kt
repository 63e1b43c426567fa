package app.task

import item.BaseItem

/**
 * 底部 Item: the end of the welfare list (welfare.BuildItemsLambda adds it last).
 */
class FooterItem(
    override val key: String = "welfare_footer",
    override val contentType: String = "footer",
) : BaseItem()
