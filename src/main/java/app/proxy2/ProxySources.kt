package app.proxy2

import eu.kanade.tachiyomi.source.proxy.ProxyHttpSource

object ProxySources {
    val lock = Any()
    var sources: List<ProxyHttpSource> = emptyList()
    var hostPatterns: List<String> = emptyList()
    var selectedSourceKey: String = ""

    val instances: List<ProxyHttpSource>
        get() = synchronized(lock) { sources }

    /**
     * Throws when no sources are configured; an unknown selectedSourceKey falls back to the first
     * source.
     */
    fun getSelectedSource(): ProxyHttpSource = synchronized(lock) {
        check(sources.isNotEmpty()) {
            "无可用代理源：请配置 get_app_info 的 param_extend_config.sources（格式：名-key 或 名-key,...）"
        }
        sources.firstOrNull { it.sourceKey == selectedSourceKey } ?: sources.first()
    }

    fun isProxiedHost(host: String): Boolean {
        val lower = host.lowercase()
        // Substring match on the lowercased host, so patterns must be lowercase to match.
        return synchronized(lock) { hostPatterns.any { lower.contains(it) } }
    }

    /**
     * Returns null when no instance has this id.
     */
    fun getSourceKeyById(sourceId: Long): String? =
        instances.find { it.id == sourceId }?.sourceKey
}
