package app.task

import kotlinx.serialization.Serializable

/** A reading-task group ("read_task" entry): its name, type and steps. */
@Serializable
data class ReadTaskItem(
    val name: String = "",
    val type: String = "",
    val list: List<ReadTaskDetail> = emptyList(),
)
