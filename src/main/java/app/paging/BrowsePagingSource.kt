package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import eu.kanade.tachiyomi.source.CatalogueSource
import eu.kanade.tachiyomi.source.model.FilterList
import eu.kanade.tachiyomi.source.model.MangasPage
import eu.kanade.tachiyomi.source.model.SManga

/**
 * Pages through one listing of a source, numbered from 1; the next key is given only while the source says
 * another page follows.
 */
abstract class SourcePagingSource : PagingSource<Int, SManga>() {

    /** Told the number of each page once it has loaded. */
    var onPageLoaded: (Int) -> Unit = {}

    abstract suspend fun requestNextPage(page: Int): MangasPage

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SManga> {
        val page = params.key ?: 1
        return try {
            val result = requestNextPage(page)
            onPageLoaded(page)
            LoadResult.Page(result.mangas, prevKey = null, nextKey = if (result.hasNextPage) page + 1 else null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SManga>): Int? = null
}

/** A source's popular listing ([kind] 1) or its latest updates (any other kind). */
class BrowsePagingSource(private val source: CatalogueSource, private val kind: Int) : SourcePagingSource() {
    override suspend fun requestNextPage(page: Int): MangasPage =
        if (kind == 1) source.getPopularManga(page) else source.getLatestUpdates(page)
}

/** A source's search for [query] with [filters]. */
class SearchPagingSource(
    private val source: CatalogueSource,
    private val query: String,
    private val filters: FilterList,
) : SourcePagingSource() {
    override suspend fun requestNextPage(page: Int): MangasPage = source.getSearchManga(page, query, filters)
}
