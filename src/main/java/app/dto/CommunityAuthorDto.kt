/*
 * Optional user fields used as a thread's author or last replier.
 */
package app.dto

data class CommunityAuthorDto(
    val userId: String? = null,
    val username: String? = null,
    val avatarUrl: String? = null,
    val role: String? = null
)
