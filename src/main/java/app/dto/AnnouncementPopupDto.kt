/*
 * Wraps the popup response; the announcement is nullable, so a response may carry none.
 */
package app.dto

data class AnnouncementPopupDto(
    val announcement: AnnouncementPublicDto? = null,
)
