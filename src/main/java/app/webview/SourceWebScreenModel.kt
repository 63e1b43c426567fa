/*
 * Supplies request headers and cookie clearing for the source web view. On creation it gets the
 * source manager and network helper from Injekt. When a source id is given, it copies that
 * source's HTTP headers into headers. headers stays an empty map when there is no id, when the
 * source is not an HttpSource, or when building the headers fails.
 */
package app.webview

import app.details.DetailsState
import cafe.adriel.voyager.core.model.StateScreenModel
import app.source.SourceManager
import eu.kanade.tachiyomi.network.NetworkHelper
import eu.kanade.tachiyomi.source.online.HttpSource
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class SourceWebScreenModel(
    sourceId: Long?
) : StateScreenModel<DetailsState>(DetailsState) {

    val network: NetworkHelper
    var headers: Map<String, String> = emptyMap()

    init {
        val sourceManager = Injekt.get<SourceManager>()
        network = Injekt.get()
        if (sourceId != null) loadHeaders(sourceManager, sourceId)
    }

    private fun loadHeaders(sourceManager: SourceManager, sourceId: Long) {
        val sourceObj = sourceManager.getSource(sourceId) as? HttpSource ?: return
        try {
            // toMultimap gives each header name a list of values and only the first is kept. For
            // example, Accept with [a, b] becomes a, and an empty list becomes an empty string.
            headers = sourceObj.headers.toMultimap().mapValues { (_, value) -> value.getOrNull(0) ?: "" }
        } catch (e: Exception) {
            logcat(LogPriority.WARN) { "Failed to build headers\n" + e.asLog() }
        }
    }

    fun clearCookies(url: String) {
        // A string that does not parse as an HTTP URL gives null, so nothing is removed.
        url.toHttpUrlOrNull()?.let { network.cookieJar.remove(it) }
    }
}
