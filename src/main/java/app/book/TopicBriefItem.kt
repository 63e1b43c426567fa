/*
 * Serializable id and name pair; both fields are required when decoding.
 */
package app.book

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("TopicBriefItem")
@Serializable
data class TopicBriefItem(val id: Int, val name: String)
