/*
 * Base for listings that pair a string key with a FilterList, both fixed at construction. A
 * FeedTab instance is created when the class loads.
 */
package app.filter;

import eu.kanade.tachiyomi.source.model.FilterList;

public abstract class SourceListing {
    public static final FeedTab Companion = new FeedTab();

    public final String key;
    public final FilterList filters;

    public SourceListing(String key, FilterList filters) {
        this.key = key;
        this.filters = filters;
    }

    public FilterList getFilters() {
        return filters;
    }

    public String getKey() {
        return key;
    }
}
