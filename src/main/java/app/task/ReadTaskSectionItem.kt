package app.task

import kotlinx.collections.immutable.ImmutableList as ItemList
import item.BaseItem

/**
 * 阅读任务 Section Item
 */
data class ReadTaskSectionItem(
    val readTasks: ItemList<*>,
    override val key: String = "read_task_section",
    override val contentType: String = "read_task",
) : BaseItem()
