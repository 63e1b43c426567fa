/*
 * Maps a screen's query string to a listing, and adds the search listing that every other query
 * becomes.
 */
package app.filter

import eu.kanade.tachiyomi.source.model.FilterList

/** [SourceListing]'s companion: the listing that a screen's query names. */
class FeedTab {
    /** Popular or latest for their keys, else a search for [query] (none for null) with no filters. */
    fun valueOf(query: String?): SourceListing = when (query) {
        // Only the exact popular or latest key matches. valueOf(null) falls through and gives a
        // search with an empty query and no filters.
        PopularListing.popular.key -> PopularListing.popular
        LatestListing.latest.key -> LatestListing.latest
        else -> SearchListing(query.orEmpty(), FilterList())
    }
}

/** A search of a source for [query] with [filters]; each search is a listing of its own. */
class SearchListing(query: String, filters: FilterList) : SourceListing(query, filters) {
    /**
     * Prints the query as the key, for example Search(query=one piece).
     */
    override fun toString(): String = "Search(query=$key)"
}
