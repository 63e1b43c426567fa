package app.dto

/**
 * Null fields default to absent; each property is independently optional here.
 */
data class AppProfileUpdateRequest(
    val nickname: String? = null,
    val sex: Int? = null,
    val text: String? = null,
)
