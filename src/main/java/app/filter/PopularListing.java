/*
 * Mirrors LatestListing: a shared instance over an empty filter list, with equality decided by
 * class alone.
 */
package app.filter;

import eu.kanade.tachiyomi.source.model.FilterList;

public final class PopularListing extends SourceListing {
    public static final PopularListing popular = new PopularListing(
            "eu.kanade.domain.source.interactor.POPULAR", new FilterList()
    );

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        // Any two PopularListing objects compare equal, even with different keys or filters, so
        // hashCode returns a constant.
        return other instanceof PopularListing;
    }

    @Override
    public int hashCode() {
        return -625001101;
    }

    @Override
    public String toString() {
        return "Popular";
    }

    public PopularListing(String key, FilterList filters) {
        super(key, filters);
    }
}
