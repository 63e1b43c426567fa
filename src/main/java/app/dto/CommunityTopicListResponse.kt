/*
 * Wraps a topic list reply: a numeric code, a message and an optional payload.
 */
package app.dto

data class CommunityTopicListResponse(
    val code: Int,
    val msg: String,
    val data: TopicListData?
)
