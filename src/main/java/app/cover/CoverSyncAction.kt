/*
 * Sets a flag in the manga's chapterFlags through ChapterFilterHelper.setFlag and sends the result
 * as a RemoteProgressUpdate for item.id.
 */
package app.cover

import chapter.ChapterFilterHelper
import manga.Manga
import manga.RemoteProgressUpdate
import app.manga.mapper.ProgressApi

suspend fun CoverSyncAction(screenModel: MangaScreenModel, item: Manga, mangaId: Long) {
    val cover = screenModel.chapterFilterHelper
    val serviceId = item.id
    val data = ChapterFilterHelper.setFlag(item.chapterFlags, mangaId, 6L)
    val action = RemoteProgressUpdate(
        id = serviceId,
        chapterFlags = data,
    )
    (cover.repository as ProgressApi).update(action)
}
