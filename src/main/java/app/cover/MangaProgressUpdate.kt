package app.cover

import model.ChapterFilterHelper
import remote.Manga
import remote.RemoteProgressUpdate

internal class MangaProgressUpdate(
  private val presenter: MangaScreenModel2,
  private val manga: Manga,
  private val newFlags: Long,
) {
  /**
   * Sends only the 96L bit range of newFlags to the remote progress API, keeping the manga's other
   * chapter flags as they are.
   */
  suspend fun run() {
    presenter.chapterFlagsUpdater.progressApi
      .update(
        RemoteProgressUpdate(
          mangaId = manga.id,
          // 0x60 is the same bit range that holds the bookmarked filter
          chapterReadFlags =
            ChapterFilterHelper.setFlag(manga.chapterFlags, newFlags, 96L),
        ),
      )
  }
}
