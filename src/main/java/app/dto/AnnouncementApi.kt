/*
 * Retrofit endpoints, called from coroutines, that fetch the popup announcement and the full
 * announcement list.
 */
package app.dto

import retrofit2.http.GET

interface AnnouncementApi {
    @GET("announcements/popup")
    suspend fun getAnnouncementPopup(): AnnouncementPopupDto

    @GET("announcements")
    suspend fun getAnnouncements(): AnnouncementPublicListDto
}
