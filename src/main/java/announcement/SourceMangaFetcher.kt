/*
 * Calls the announcement API once and maps a null getOrNull outcome to an empty list, so callers
 * never receive null.
 */
package announcement

import app.dto.AnnouncementApi
import app.dto.AnnouncementPublicDto

private class SourceMangaFetcher(
    private val source: AnnouncementApi
) {
    suspend fun fetch(): List<AnnouncementPublicDto> {
        val result = source.getAnnouncements()
        return result.getOrNull().orEmpty()
    }
}
