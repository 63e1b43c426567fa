/*
 * Browses one source through a StateScreenModel whose state holds the listing and filters. The
 * items flow watches only the listing and builds a new Pager each time it changes, and each paging
 * source reports loaded pages into LoadedPages. refresh and applyFilters change only the filters,
 * while filter replaces the listing and restarts paging from the first page.
 */
package app.filter

import android.content.res.Configuration
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.mutableIntStateOf
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.browse.toManga
import app.paging.BrowsePagingSource
import app.paging.SearchPagingSource
import app.paging.SourcePagingSource
import app.source.SourceManager
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import eu.kanade.tachiyomi.source.CatalogueSource
import eu.kanade.tachiyomi.source.model.FilterList
import eu.kanade.tachiyomi.source.online.HttpSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import remote.Manga
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Browses one source: the listing that [listingQuery] names (popular, latest, else a search), which [filter]
 * replaces by a search with the source's filters, paged in [items].
 */
@OptIn(ExperimentalCoroutinesApi::class)
open class ScreenState(
    val sourceId: Long,
    listingQuery: String?,
    sourceManager: SourceManager = Injekt.get(),
) : StateScreenModel<FilterState>(FilterState(SourceListing.Companion.valueOf(listingQuery))) {

    /**
     * The cast throws ClassCastException when the id names a source that is not a CatalogueSource.
     */
    val source = sourceManager.get(sourceId) as CatalogueSource

    /** The pages of the current listing loaded so far. */
    val paging = LoadedPages()

    /** The current listing's manga; a new listing starts again from its first page. */
    val items: Flow<PagingData<StateFlow<Manga>>> = state.map { it.listing }.distinctUntilChanged().flatMapLatest { listing ->
        paging.pages.intValue = 0
        // Pages of 25. distinctUntilChanged lets filter-only updates, which keep the same listing
        // object, pass without reloading, and flatMapLatest drops the old pager when the listing
        // changes.
        Pager(PagingConfig(pageSize = 25)) { pagingSource(listing) }.flow
            .map { data -> data.map { MutableStateFlow(it.toManga(sourceId)) as StateFlow<Manga> } }
    }.cachedIn(screenModelScope)

    /**
     * The same cached flow as items, under another name.
     */
    val mangaPages: Flow<PagingData<StateFlow<Manga>>> get() = items

    /**
     * Popular builds a BrowsePagingSource with 1 and latest with 0. Any other listing searches
     * with its key and filters, and every source reports each loaded page number into paging.
     */
    private fun pagingSource(listing: SourceListing): SourcePagingSource = when (listing) {
        is PopularListing -> BrowsePagingSource(source, 1)
        is LatestListing -> BrowsePagingSource(source, 0)
        else -> SearchPagingSource(source, listing.key, listing.filters)
    }.also { it.onPageLoaded = { page -> paging.pages.intValue = page } }

    /** Grid columns: more side by side in landscape. */
    fun columnsFor(orientation: Int): GridCells =
        GridCells.Fixed(if (orientation == Configuration.ORIENTATION_LANDSCAPE) 5 else 3)

    /** Takes the source's filters as it gives them now (a proxy source fetches them in the background). */
    fun refresh() {
        (source as? HttpSource)?.warmFilterCache()
        // Reads the filter list at the time of the call. Filters fetched later in the background
        // appear only on a later refresh.
        mutableState.update { it.copy(filters = source.getFilterList()) }
    }

    fun applyFilters(filters: FilterList) {
        // Replaces only the filters and keeps the listing, so the loaded items stay as they are.
        mutableState.update { it.copy(filters = filters) }
    }

    /** What the screen is doing; the screens that open it set it back to their idle state. */
    val status = MutableStateFlow<Any?>(null)

    /** Applies the filters [filter] names. */
    fun setFilter(filter: LibraryManager) = when (filter) {
        // Takes a fresh filter list from the source, as refresh does, but without warming the
        // cache.
        LibraryManager.Default -> applyFilters(source.getFilterList())
    }

    /** Searches the source for [query] with [filters]. */
    fun filter(query: String, filters: FilterList) {
        // Replaces the listing. When the new listing differs from the old one, items resets the
        // page count to 0 and loads from the first page.
        mutableState.update { it.copy(listing = SearchListing(query, filters)) }
    }

    /** The number of the last page of the current listing that has loaded. */
    class LoadedPages {
        /**
         * Zero until the current listing's first page reports in.
         */
        val pages = mutableIntStateOf(0)
    }
}
