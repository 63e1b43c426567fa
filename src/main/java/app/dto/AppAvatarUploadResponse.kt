/*
 * Carries an avatar upload result: an optional URL and an optional updated user.
 */
package app.dto

data class AppAvatarUploadResponse(
    val url: String? = null,
    val user: AppUserAuthResponse? = null
)
