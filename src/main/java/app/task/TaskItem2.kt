package app.task

import item.BaseItem

/**
 * 任务区域中的单个任务项
 */
data class TaskItem2(
    val task: TaskItem,
    val sectionId: String,
    val isFirstInSection: Boolean,
    val isLastInSection: Boolean,
    val cornerRadius: Int,
    override val key: String = "task_${sectionId}_${task.id}",
    override val contentType: String = "task_item",
) : BaseItem() {
    // The task model already uses the name TaskItem, so the printed form is spelled out here
    override fun toString(): String =
        "TaskItem(task=$task, sectionId=$sectionId, isFirstInSection=$isFirstInSection, " +
            "isLastInSection=$isLastInSection, cornerRadius=$cornerRadius, key=$key, contentType=$contentType)"
}
