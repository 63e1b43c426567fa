package app.filter

import eu.kanade.tachiyomi.source.model.FilterList

/** What a source browsing screen shows: its [listing] and the [filters] that the source offers. */
data class FilterState(
    val listing: SourceListing,
    val filters: FilterList = FilterList(),
)
