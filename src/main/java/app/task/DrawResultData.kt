/*
 * Serializable result record; cion and phone are nullable and decode as null when absent.
 */
package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("DrawResultData")
data class DrawResultData(
    val type: String = "",
    val cion: Int? = null,
    val phone: String? = null,
    val text: String = ""
)
