/*
 * Wraps a nullable list of Long ids, which defaults to null when omitted.
 */
package app.dto

data class CommunityReplyInboxReadRequest(
    val ids: List<Long>? = null
)
