/*
 * Profile update payload whose three fields are all nullable, defaulting to null.
 */
package app.dto

data class ProfileUpdateRequest(
    val nickname: String? = null,
    val sex: Int? = null,
    val text: String? = null,
)
