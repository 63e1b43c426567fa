/*
 * Holds search screen state built from the query and the splash screen type preference, and
 * resolves a remote chapter to a stored one. The init block collects the preference flow on an IO
 * coroutine in the screen model's scope. findMatchingChapter tries a stored lookup first and falls
 * back to a network fetch plus sync.
 */
package search

import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import eu.kanade.tachiyomi.source.model.SChapter
import eu.kanade.tachiyomi.source.online.ResolvableSource
import interactor.SyncChaptersWithSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import local.ChapterItem
import mapper.MangaConverter
import model.NetworkToLocalManga
import remote.Manga
import source.AppPreferences
import sync.GetChapterByUrl
import util.launchIO
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class SearchScreenModel(query: String) : StateScreenModel<Dayitem>(Dayitem.Default) {

    private val sourceManager: AppPreferences = Injekt.get()
    private val networkToLocalManga: NetworkToLocalManga = Injekt.get()
    private val getChapterByUrlAndMangaId: GetChapterByUrl = Injekt.get()
    private val syncChaptersWithSource: SyncChaptersWithSource = Injekt.get()

    init {
        screenModelScope.launchIO {
            sourceManager
                .getSplashScreenType()
                .asFlow()
                .collectLatest { type ->
                    mutableState.update {
                        // The constructor query is copied in on every emission, so it is present
                        // from the first preference value on.
                        it.copy(searchQuery = query, selectedSplashScreenType = type)
                    }
                }
        }
    }

    private suspend fun findMatchingChapter(
        chapter: SChapter,
        manga: Manga,
        source: ResolvableSource
    ): ChapterItem? {
        // A stored hit returns at once and skips the network fetch and the sync.
        getChapterByUrlAndMangaId(chapter.url, manga.id)?.let { return it }

        val sManga = MangaConverter.toSManga(manga)
        val chapterList = source.getChapterList(sManga)

        // The chapters will need to be loaded into the repository
        val chapters = syncChaptersWithSource(
            rawSourceChapters = chapterList,
            manga = manga,
            source = source,
            manualFetch = false
        )

        // Matches by URL only, and returns null when the synced list has no chapter with the same
        // URL.
        return chapters.find {
            it.url == chapter.url
        }
    }
}
