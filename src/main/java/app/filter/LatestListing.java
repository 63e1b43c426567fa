/*
 * A SourceListing whose class alone decides equality, with one shared instance built over an empty
 * filter list.
 */
package app.filter;

import eu.kanade.tachiyomi.source.model.FilterList;

public final class LatestListing extends SourceListing {
    public static final LatestListing latest = new LatestListing(
            "eu.kanade.domain.source.interactor.LATEST", new FilterList()
    );

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        return other instanceof LatestListing;
    }

    @Override
    public int hashCode() {
        // This is a constant because equals ignores key and filters, so every instance must hash
        // alike.
        return 406686125;
    }

    @Override
    public String toString() {
        return "Latest";
    }

    public LatestListing(String key, FilterList filters) {
        super(key, filters);
    }
}
