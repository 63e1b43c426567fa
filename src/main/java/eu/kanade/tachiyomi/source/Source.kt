/*
 * Defines what every manga source offers, the details and chapters of a manga known by its url,
 * and what a catalogue source adds: paged popular, latest and search listings, and the filters its
 * search accepts.
 */
package eu.kanade.tachiyomi.source

import eu.kanade.tachiyomi.source.model.FilterList
import eu.kanade.tachiyomi.source.model.MangasPage
import eu.kanade.tachiyomi.source.model.SChapter
import eu.kanade.tachiyomi.source.model.SManga

/** A place manga come from; [id] is unique across sources. */
interface Source {
    val id: Long
    val name: String
    val lang: String get() = ""

    /** The full details of [manga], which needs only its url set. */
    suspend fun getMangaDetails(manga: SManga): SManga

    /** The chapters of [manga], which needs only its url set. */
    suspend fun getChapterList(manga: SManga): List<SChapter>
}

/** A source that can list and search its manga page by page. */
interface CatalogueSource : Source {
    /**
     * Tells whether getLatestUpdates is offered.
     */
    val supportsLatest: Boolean

    suspend fun getPopularManga(page: Int): MangasPage
    suspend fun getSearchManga(page: Int, query: String, filters: FilterList): MangasPage
    suspend fun getLatestUpdates(page: Int): MangasPage
    /**
     * The filters to show before a search; the user's picks are written into their state fields
     * and the list is passed back to getSearchManga.
     */
    fun getFilterList(): FilterList
}
