/*
 * Serializable payload holding a page-load flag, a list of activity messages and message counts.
 */
package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ZanMessageData")
data class ZanMessageData(
    val pageload:Boolean,
    val list:List<ActivityMessage>,
    val nums: MessageNums
)
