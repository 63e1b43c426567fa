/*
 * Fetches and caches a proxy source's filters, then clears its loading flag under the filter lock,
 * even when fetching throws.
 */
package app.proxy2

import eu.kanade.tachiyomi.source.proxy.ProxyHttpSource

class FetchFiltersSuspendLambda(private val source: ProxyHttpSource) {
  suspend fun invoke() {
    try {
      source.fetchAndCacheFilters()
    } finally {
      synchronized(source.filterLock) { source.filtersLoading = false }
    }
  }
}
