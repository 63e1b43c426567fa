/*
 * Resolves source ids against the instance list in ProxySources.
 */
package app.source

import app.proxy2.ProxySources
import eu.kanade.tachiyomi.source.Source

/** The app's [SourceManager]: the proxy sources listed by get_app_info, found by id. */
class ProxySourceManager : SourceManager {
    /**
     * A linear search that gives null when no instance has the id.
     */
    override fun get(sourceKey: Long): Source? = ProxySources.instances.find { it.id == sourceKey }
}
