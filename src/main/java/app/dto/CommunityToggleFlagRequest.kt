/*
 * Request body with a single enabled flag, which every caller must set.
 */
package app.dto

data class CommunityToggleFlagRequest(
    val enabled: Boolean,
)
