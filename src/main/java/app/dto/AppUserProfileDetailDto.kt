/*
 * Holds a user's profile fields, all optional and defaulting to null, with timestamps kept as raw
 * strings.
 */
package app.dto

data class AppUserProfileDetailDto(
    val userId: String? = null,
    val nickname: String? = null,
    val avatarUrl: String? = null,
    val backgroundImage: String? = null,
    val sex: Int? = null,
    val bio: String? = null,
    val isStaff: Boolean? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null
)
