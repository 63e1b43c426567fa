/*
 * Serializable holder pairing a pageload flag with a list of MessageData entries and their
 * MessageNums counts.
 */
package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SystemMessageData")
data class SystemMessageData(val pageload: Boolean, val list: List<MessageData>, val nums: MessageNums)
