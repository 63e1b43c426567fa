package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * タスク一件分のデータ。
 */
@Serializable
@SerialName("TaskItem")
data class TaskItem(
    val id: Int = 0,
    val name: String = "",
    val text: String = "",
    val cion: Int = 0,
    @SerialName("done_state") val doneState: Int = 0,
    @SerialName("is_send") val isSend: Boolean = false,
    @SerialName("is_ok") val isOk: Boolean = false,
    val type: String = "",
)
