package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * タスク完了時のレスポンス。
 */
@Serializable
@SerialName("TaskCompleteResponse")
data class TaskCompleteResponse(
    val cion: Int = 0,
    val text: String = "",
)
