/*
 * Content status change input: a required status string and an optional reason.
 */
package app.dto

data class CommunityUpdateContentStatusRequest(
    val status: String,
    val reason: String? = null
)
