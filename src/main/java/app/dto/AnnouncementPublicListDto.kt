/*
 * Holds a list of public announcements; the list itself may be null.
 */
package app.dto

data class AnnouncementPublicListDto(
    val items: List<AnnouncementPublicDto>? = null
)
