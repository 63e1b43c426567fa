/*
 * Sends a RemoteProgressUpdate for the manga through the helper's repository cast to ProgressApi,
 * with chunkSeconds taken from ChapterFilterHelper.setFlag on its size, the limit and a fixed
 * constant.
 */
package app.cover

import model.ChapterFilterHelper
import app.manga.mapper.ProgressApi
import remote.Manga
import remote.RemoteProgressUpdate

class SendPeriodUpdateLambda(
    val screenModel: MangaDetailScreenModel,
    val item: Manga,
    val limit: Long,
) {
    suspend operator fun invoke() {
        val helper = screenModel.chapterFilterHelper
        val update = RemoteProgressUpdate(
            mangaId = item.id,
            chunkSeconds = ChapterFilterHelper.setFlag(item.size, limit, 24L),
        )
        (helper.repository as ProgressApi).update(update)
    }
}
