/*
 * Builds one cloud favorites entry for each library manga that has a resolvable source key and a
 * non-blank URL, adds reading progress from the chapter of its latest history entry, and posts
 * them all in one request. The number sent comes back as a Result whose failures go through
 * ErrorMapper. The other sync entry points run lambdas on the IO context and pass them this
 * instance.
 */
package app.librarysync

import app.dto.FavoriteSyncApi
import app.dto.FavoriteSyncCloudItemDto
import app.dto.FavoriteSyncRequest
import app.prefs.AccountUserPreferences
import app.proxy2.ProxySources
import model.DataLoader
import model.GetMangaByUrlAndSourceId
import prefs.ProgressPreferences
import libraryprefs.LibraryPreferences
import sync.ExtensionInfo
import sync.ProgressStore
import tracker.GetHistory
import util.withIOContext
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Upload favorites to cloud: each cloud item is sourceKey + mangaUrl (+ title, thumbUrl if available).
 */
class LibrarySyncer(
    val accountUserPreferences: AccountUserPreferences,
    val libraryPreferences: LibraryPreferences,
) {

    /**
     * These dependencies are resolved from Injekt when the instance is built, so they must be
     * registered before construction.
     */
    private val getLibraryManga: DataLoader = Injekt.get()
    private val getHistory: GetHistory = Injekt.get()
    internal val getChapter: ExtensionInfo = Injekt.get()
    internal val updateChapter: ProgressStore = Injekt.get()
    internal val getMangaByUrlAndSourceId: GetMangaByUrlAndSourceId = Injekt.get()
    internal val updateManga: ProgressPreferences = Injekt.get()
    internal val favoriteSyncApiService: FavoriteSyncApi = Injekt.get()

    // Uploads favorites to the cloud (ignores last sync time).
    suspend fun syncFavorites(): Result<Int> {
        return ErrorMapper.wrapError(runCatching {
            val libraryManga = getLibraryManga.load().map { it.manga }
            // Later distinctBy keeps the first item for each source key and URL pair, so duplicate
            // library rows are sent once.
            val cloudItems = libraryManga.mapNotNull { manga ->
                val sourceKey = ProxySources.getSourceKeyById(manga.sourceId)?.trim().orEmpty()
                val mangaUrl = manga.url.trim()
                if (sourceKey.isEmpty() || mangaUrl.isEmpty()) return@mapNotNull null
                // Picks the history entry read most recently; entries without readAt rank as
                // Long.MIN_VALUE, so one of them wins only when every entry lacks it.
                val history = getHistory.await(manga.id).maxByOrNull { it.readAt?.time ?: Long.MIN_VALUE }
                val lastChapter = history?.let { getChapter.await(it.chapterId) }
                // Progress is kept only when the chapter belongs to this manga and has a URL;
                // otherwise all three progress fields stay null.
                val progressChapter = lastChapter?.takeIf { it.mangaId == manga.id && it.url.isNotBlank() }
                FavoriteSyncCloudItemDto(
                    sourceKey = sourceKey,
                    mangaUrl = mangaUrl,
                    title = manga.title.takeIf { it.isNotBlank() },
                    thumbnailUrl = manga.thumbnailUrl?.takeIf { it.isNotBlank() },
                    progressChapterUrl = progressChapter?.url,
                    progressLastPageRead = progressChapter?.lastPageRead,
                    progressChapterRead = progressChapter?.read,
                )
            }.distinctBy { it.sourceKey to it.mangaUrl }
            // A request failure is caught by runCatching and mapped. The result is the count after
            // removing duplicates: for example, three mangas with one duplicate pair give 2.
            favoriteSyncApiService.postFavoriteSync(FavoriteSyncRequest(items = cloudItems))
            cloudItems.size
        })
    }

    suspend fun sync() = withIOContext { ProgressSyncLambda(this@LibrarySyncer)() }
    suspend fun syncOnce() = doSync(forceUpload = false)
    /**
     * forceUpload is inverted before it is passed on, so syncOnce, which calls this with false,
     * passes true.
     */
    suspend fun doSync(forceUpload: Boolean) = withIOContext { AutoSyncCheckLambda(this@LibrarySyncer, !forceUpload)() }
}
