/*
 * Envelope with a status code, a message and an optional TopicDetail payload.
 */
package app.dto

data class CommunityTopicDetailResponse(
    val code: Int,
    val msg: String,
    val data: TopicDetail?,
)
