package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One step of a reading task: read [minutes] minutes for [cion] coins; [toReceive] 1 = ready to claim. */
@Serializable
@SerialName("ReadTaskDetail")
data class ReadTaskDetail(
    val id: Int = 0,
    val cion: Int = 0,
    @SerialName("done_time") val doneTime: Int = 0,
    val min: Int = 0,
    @SerialName("done_state") val doneState: Int = 0,
    @SerialName("to_receive") val toReceive: Int = 0,
    val text: String = "",
)
