package app.dto

/**
 * The id defaults to 0 when missing; timestamps stay null instead.
 */
data class AnnouncementPublicDto(
    val id: Long = 0L,
    val title: String? = null,
    val content: String? = null,
    val imageUrl: String? = null,
    val createdAt: Long? = null,
    val updatedAt: Long? = null,
)
