/*
 * Computes one of two values from an HttpSource on each invoke: mode 0 gives the id generated from
 * the source's name, language and version id, and any other mode gives a freshly built Headers
 * object.
 */
package app.source.rx;

import eu.kanade.tachiyomi.source.online.HttpSource;

import kotlin.jvm.functions.Function0;

import okhttp3.Headers;

public final class SourceLazyValues implements Function0 {
    public final int mode;
    public final HttpSource source;

    public SourceLazyValues(HttpSource httpSource, int mode) {
        this.mode = mode;
        this.source = httpSource;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                HttpSource httpSource = this.source;
                return httpSource.generateId(httpSource.getName(), httpSource.getLang(), httpSource.getVersionId());
            default:
                Headers.Builder builderHeadersBuilder = this.source.headersBuilder();
                // getClass throws a NullPointerException here if headersBuilder returned null,
                // before build is attempted.
                builderHeadersBuilder.getClass();
                return builderHeadersBuilder.build();
        }
    }
}
