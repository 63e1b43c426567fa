/*
 * Serializable record tying a User and MessageData to ids, state and addtime, where only text and
 * comment are nullable.
 */
package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ZanMessage")
data class ZanMessage(
    val id:Int,
    val sid:Int,
    val state:Int,
    val addtime:String,
    val text: String?,
    val comment: Comment2?,
    val data: MessageData,
    val user: User
)
