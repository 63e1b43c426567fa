/*
 * Gives the source-browsing model a paging flow under the name the main page expects. It also maps
 * a source's SManga to the app's Manga and stores the result in MangaStore on the way. The genre
 * text is split on commas, trimmed and stripped of empty parts, so "Action, ,Drama" becomes
 * [Action, Drama].
 */
package app.browse

import androidx.paging.PagingData
import app.filter.ScreenState
import app.manga.MangaStore
import eu.kanade.tachiyomi.source.model.SManga
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import remote.Manga

/**
 * The name the main page gives the source browsing model, [ScreenState]: [pagingFlow] is its pages of the
 * listing that [listingQuery] names (POPULAR_KEY, LATEST_KEY, or else a search text).
 */
class BrowseSourceScreenModel(sourceId: Long, listingQuery: String?) : ScreenState(sourceId, listingQuery) {

    /**
     * Reads the inherited items flow on each access; nothing is cached here.
     */
    val pagingFlow: Flow<PagingData<StateFlow<Manga>>> get() = items

    /** The listing loads as its pages are first collected; the main page calls this before then. */
    fun loadIfNeeded() {}

    companion object {
        const val POPULAR_KEY = "eu.kanade.domain.source.interactor.POPULAR"
        const val LATEST_KEY = "eu.kanade.domain.source.interactor.LATEST"
    }
}

/** Also remembered in [MangaStore], so MangaDetailScreen can open it by id. */
fun SManga.toManga(sourceId: Long): Manga = MangaStore.put(Manga(
    id = Manga.idOf(sourceId, url),
    source = sourceId,
    url = url,
    title = title,
    thumbnailUrl = thumbnail_url,
    author = author,
    description = description,
    genre = genre?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() },
    status = status.toLong(),
    initialized = initialized,
))
