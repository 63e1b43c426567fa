package app.task

import item.BaseItem

/**
 * 任务区域标题
 */
data class TaskSectionHeaderItem(
    val title: String,
    val sectionId: String,
    override val key: String = "task_header_$sectionId",
    override val contentType: String = "task_header",
) : BaseItem()
