package app.browse

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.map
import app.manga.MangaStore
import app.source.SourceManager
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import eu.kanade.tachiyomi.source.CatalogueSource
import eu.kanade.tachiyomi.source.model.FilterList
import eu.kanade.tachiyomi.source.model.MangasPage
import eu.kanade.tachiyomi.source.model.SManga
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import remote.Manga
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Pages through one listing of a source: [listingQuery] is POPULAR_KEY, LATEST_KEY, or else a search text, searched
 * with [filters].
 * Nothing is requested until [loadIfNeeded] is called.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class BrowseSourceScreenModel(
    val sourceId: Long,
    private val listingQuery: String?,
    private val filters: FilterList = FilterList(),
    sourceManager: SourceManager = Injekt.get(),
) : ScreenModel {

    val source = sourceManager.get(sourceId) as CatalogueSource
    private val started = MutableStateFlow(false)

    val pagingFlow: Flow<PagingData<StateFlow<Manga>>> = started.filter { it }.flatMapLatest {
        Pager(PagingConfig(pageSize = 20)) { SourcePagingSource(source, listingQuery, filters) }.flow
            .map { data -> data.map { MutableStateFlow(it.toManga(sourceId)) as StateFlow<Manga> } }
    }.cachedIn(screenModelScope)

    /** Starts the listing; later calls do nothing. */
    fun loadIfNeeded() {
        started.value = true
    }

    companion object {
        const val POPULAR_KEY = "eu.kanade.domain.source.interactor.POPULAR"
        const val LATEST_KEY = "eu.kanade.domain.source.interactor.LATEST"
    }
}

/** Also remembered in [MangaStore], so MangaScreen can open it by id. */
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

/** Pages are numbered from 1; the next key is given only while the source says another page follows. */
class SourcePagingSource(
    private val source: CatalogueSource,
    private val query: String?,
    private val filters: FilterList = FilterList(),
) : PagingSource<Int, SManga>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SManga> {
        val page = params.key ?: 1
        return try {
            val result: MangasPage = when (query) {
                BrowseSourceScreenModel.POPULAR_KEY -> source.getPopularManga(page)
                BrowseSourceScreenModel.LATEST_KEY -> source.getLatestUpdates(page)
                else -> source.getSearchManga(page, query.orEmpty(), filters)
            }
            LoadResult.Page(result.mangas, prevKey = null, nextKey = if (result.hasNextPage) page + 1 else null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SManga>): Int? = null
}
