package eu.kanade.tachiyomi.source

import eu.kanade.tachiyomi.source.model.FilterList
import eu.kanade.tachiyomi.source.model.MangasPage

/** A place manga come from; [id] is unique across sources. */
interface Source {
    val id: Long
    val name: String
    val lang: String get() = ""
}

/** A source that can list and search its manga page by page. */
interface CatalogueSource : Source {
    val supportsLatest: Boolean

    suspend fun getPopularManga(page: Int): MangasPage
    suspend fun getSearchManga(page: Int, query: String, filters: FilterList): MangasPage
    suspend fun getLatestUpdates(page: Int): MangasPage
    fun getFilterList(): FilterList
}
