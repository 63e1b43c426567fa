package app.task

import kotlinx.collections.immutable.ImmutableList
import item.BaseItem

/**
 * 阅读任务 Section Item
 */
data class ReadTaskSectionItem(
    val readTasks: ImmutableList<*>,
    override val key: String = "read_task_section",
    override val contentType: String = "read_task",
) : BaseItem()
