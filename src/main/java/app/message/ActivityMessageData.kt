/*
 * Groups a list of ActivityMessage entries with a pageload flag and MessageNums for serialization.
 */
package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ActivityMessageData")
data class ActivityMessageData(
    val pageload: Boolean,
    val list: List<ActivityMessage>,
    val nums: MessageNums
)
