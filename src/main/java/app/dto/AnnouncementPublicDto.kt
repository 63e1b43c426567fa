package app.dto

/**
 * The id defaults to 0 when missing; timestamps stay null instead. publishedAt is the time the history list shows
 * (createdAt when it is absent).
 */
data class AnnouncementPublicDto(
    val id: Long = 0L,
    val title: String? = null,
    val content: String? = null,
    val imageUrl: String? = null,
    val createdAt: Long? = null,
    val updatedAt: Long? = null,
    val publishedAt: Long? = null,
)
