/*
 * Process-wide registry of proxy HTTP sources, the host substrings that count as proxied, and the
 * selected source key. Reads and swaps go through one lock. update parses a config string, builds
 * the sources and replaces both lists together. Readers then pick the selected source, map an id
 * to its key, or test a host.
 */
package app.proxy2

import app.proxy.DecodeType
import eu.kanade.tachiyomi.network.NetworkSettings
import eu.kanade.tachiyomi.source.proxy.ProxyHttpSource
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object ProxySources {
    val lock = Any()
    var sources: List<ProxyHttpSource> = emptyList()
    var hostPatterns: List<String> = emptyList()
    var selectedSourceKey: String = ""

    val instances: List<ProxyHttpSource>
        get() = synchronized(lock) { sources }

    /**
     * Throws IllegalStateException when there are no sources. When no source matches the key, it
     * falls back to the first source.
     */
    fun getSelectedSource(): ProxyHttpSource = synchronized(lock) {
        check(sources.isNotEmpty()) {
            "无可用代理源：请配置 get_app_info 的 param_extend_config.sources（格式：名-key 或 名-key,...）"
        }
        sources.firstOrNull { it.sourceKey == selectedSourceKey } ?: sources.first()
    }

    fun isProxiedHost(host: String): Boolean {
        val lower = host.lowercase()
        // Matching is by substring on the lowercased host, so "cdn.gw.com" matches the pattern
        // "gw.com".
        return synchronized(lock) { hostPatterns.any { lower.contains(it) } }
    }

    /**
     * Returns null when no source has that id.
     */
    fun getSourceKeyById(sourceId: Long): String? =
        instances.find { it.id == sourceId }?.sourceKey

    /**
     * Replaces the sources from get_app_info's param_extend_config.sources: "名-key" tokens split by
     * commas (full-width too), an optional third part naming the decode type ("名-key-yidan").
     * Images served through the gateway itself count as proxied.
     */
    fun update(config: String) {
        // For "A-k1-x，B-k2" the tokens are "A-k1-x" and "B-k2". The third part is compared
        // lowercased with the DecodeType values, falling back to DEFAULT. Parts after the third
        // are ignored. An empty config leaves no sources, so getSelectedSource then throws.
        val configs = config.replace('，', ',').split(',').mapNotNull { token ->
            val parts = token.split('-').map(String::trim)
            // Drops tokens such as "A", "-k" or "A-".
            if (parts.size < 2 || parts[0].isEmpty() || parts[1].isEmpty()) return@mapNotNull null
            val decodeType = DecodeType.entries.firstOrNull { it.value == parts.getOrNull(2)?.lowercase() } ?: DecodeType.DEFAULT
            ProxySourceConfig(parts[0], parts[1], decodeType)
        }.distinctBy { it.sourceKey }
        val built = configs.map { ProxyHttpSource(it) }
        // When BASE_URL does not parse, hostPatterns becomes empty.
        val gatewayHost = NetworkSettings.BASE_URL.toHttpUrlOrNull()?.host?.lowercase()
        // Both lists are swapped in one block, so readers never mix the results of two updates.
        synchronized(lock) {
            sources = built
            hostPatterns = listOfNotNull(gatewayHost)
        }
    }
}
