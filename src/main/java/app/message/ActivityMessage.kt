/*
 * Holds one activity message for kotlinx.serialization; only text, pic and url may be null.
 */
package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ActivityMessage")
data class ActivityMessage(
    val id: Int,
    val sid: Int,
    val did: Int,
    val name: String,
    val text: String?,
    val pic: String?,
    val url: String?,
    val zt: Int,
    val addtime: String
)
