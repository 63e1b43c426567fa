/*
 * Fetches remote favorite items, fills in a trimmed URL and a source id for each, and matches each
 * one to a local manga. Matched manga not yet marked favorite are queued for a favorite update,
 * and remote chapter progress ahead of local progress is queued for local chapters. Both batches
 * are written once after the loop, and their sizes form the SyncSummary passed through
 * handleSyncResult.
 */
package app.librarysync

import app.local.ChapterItemCopy
import app.manga.mapper.ProgressApi
import app.proxy2.ProxySources
import app.remote.RemoteProgressUpdate

class ProgressSyncLambda(
    private val syncer: LibrarySyncer,
) {
    // Section: Progress sync
    suspend operator fun invoke(): Result<SyncSummary> = runCatching {
        // Items whose mangaUrl, or url when mangaUrl is null, is null or blank are dropped, and a
        // sourceId already on the item is kept in place of the key lookup.
        val remoteCopies = syncer.favoriteSyncApiService.getFavoriteSync().items
            .asSequence()
            .filter { !(it.mangaUrl ?: it.url).isNullOrBlank() }
            // Items name their source by key; the local source id is looked up by that key.
            .map { item ->
                item.copy(
                    mangaUrl = (item.mangaUrl ?: item.url)?.trim(),
                    sourceId = item.sourceId ?: ProxySources.instances.find { it.sourceKey == item.sourceKey?.trim() }?.id,
                )
            }
            .toList()

        // With no remote items, all-zero counts are returned and nothing is written.
        if (remoteCopies.isEmpty()) {
            return@runCatching SyncSummary(
                syncedToRemote = 0,
                unmatchedLocal = 0,
                syncedToLocal = 0,
            )
        }

        // One timestamp is shared by every favorite update in this run.
        val now = System.currentTimeMillis()
        val localChapterUpdateBatch = mutableListOf<ChapterItemCopy>()
        val remoteFavoriteBatch = mutableListOf<RemoteProgressUpdate>()
        var skippedLocal = 0
        var restored = 0

        for (progressItem in remoteCopies) {
            // A missing source id is looked up as 0.
            val localManga = syncer.getMangaByUrlAndSourceId(progressItem.mangaUrl.orEmpty(), progressItem.sourceId ?: 0L)
            if (localManga == null) {
                skippedLocal += 1
            } else if (!localManga.favorite) {
                remoteFavoriteBatch += RemoteProgressUpdate(mangaId = localManga.id, value = true, addedAtMillis = now)
            }

            val chapterUrl = progressItem.progressChapterUrl
            if (localManga != null && !chapterUrl.isNullOrBlank()) {
                val targetChapter = syncer.getChapter.findChapter(chapterUrl, localManga.id)
                val remoteLastPage = progressItem.progressLastPageRead
                if (targetChapter != null && remoteLastPage != null && remoteLastPage >= 0L) {
                    // Example: with local page 5, a remote page 3 on a chapter marked read gives
                    // read true and page 5, while a remote page 8 on an unread chapter gives read
                    // null and page 8.
                    if (remoteLastPage > targetChapter.lastPageRead || progressItem.progressChapterRead == true) {
                        localChapterUpdateBatch += ChapterItemCopy(
                            id = targetChapter.id,
                            read = if (progressItem.progressChapterRead == true) true else null,
                            lastPageRead = maxOf(targetChapter.lastPageRead, remoteLastPage),
                        )
                        restored += 1
                    }
                }
            }
        }

        // Each batch is written in a single call, and only when it is non-empty.
        if (remoteFavoriteBatch.isNotEmpty()) {
            (syncer.updateManga.api as ProgressApi).updateProgress(remoteFavoriteBatch)
        }
        if (localChapterUpdateBatch.isNotEmpty()) {
            syncer.updateChapter.update(localChapterUpdateBatch)
        }

        SyncSummary(
            syncedToRemote = remoteFavoriteBatch.size,
            unmatchedLocal = skippedLocal,
            syncedToLocal = restored,
        )
    }.handleSyncResult()
}
