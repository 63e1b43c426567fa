/*
 * Captures a source, page, query and filter list so that each call builds that source's search
 * request, runs it through the source's own HTTP client and returns the call wrapped by
 * asObservableSuccess.
 */
package app.source.rx;

import eu.kanade.tachiyomi.network.OkHttpExtensionsKt;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.online.HttpSource;

import rx.functions.Func0;

public final class SearchMangaCall implements Func0 {
    public final HttpSource source;
    public final int page;
    public final String query;
    public final FilterList filters;

    public SearchMangaCall(HttpSource source, int page, String query, FilterList filterList) {
        this.source = source;
        this.page = page;
        this.query = query;
        this.filters = filterList;
    }

    @Override // rx.functions.Func0, java.util.concurrent.Callable
    public final Object call() {
        HttpSource httpSource = this.source;
        try {
            return OkHttpExtensionsKt.asObservableSuccess(
                    httpSource.getClient().newCall(httpSource.searchMangaRequest(this.page, this.query, this.filters)));
        } catch (NoClassDefFoundError e) {
            // NoClassDefFoundError is an Error, so it is rewrapped here and callers catching
            // exceptions see a RuntimeException that keeps the original as its cause.
            throw new RuntimeException(e);
        }
    }
}
