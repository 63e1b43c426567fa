/*
 * Declares the events the cache screen sends to its model and the strategies a custom cleaning can
 * pick. It also maps the name of a cache-folder entry to its cache type.
 */
package app.cache.ui

/** What the cache screen asks of its [CacheManagementViewModel]: a cleaning, or a change of what is chosen. */
abstract class CacheEvent

/** The user tapped [item]'s row: it is chosen, or no longer chosen, for [CleanSelectedStrategy]. */
class ShowCacheItem(val item: CacheItem) : CacheEvent()

/** The ways the custom cleaning can choose what to delete, with the label its chip shows. */
enum class CleanupStrategy(val label: String) {
    /**
     * EXPIRED's label says "seven days ago", the same cut-off that clean uses.
     */
    EXPIRED("七天前的"),
    LARGEST("最大的一项"),
    OLDEST("最旧的一项"),
    SELECTED("已选中的"),
    ALL("全部"),
}

/** [CacheType]'s companion. */
class SaveProfileEffect {
    /** The type that an entry of the app's cache folder named [name] holds. */
    fun ofFolder(name: String): CacheType {
        val lower = name.lowercase()
        // The name is lowercased and checked in this order, and the first match wins. For example,
        // "coil_chapters" contains both "coil" and "chapter" but is typed as image. A name that
        // matches nothing is other.
        return when {
            "image" in lower || "coil" in lower || "cover" in lower -> ImageCacheType.image
            "chapter" in lower || "page" in lower -> ChapterCacheType.chapter
            "web" in lower || "http" in lower -> WebCacheType.web
            "tmp" in lower || "temp" in lower -> TempCacheType.temp
            "log" in lower || "crash" in lower -> LogCacheType.log
            "db" in lower || "sqlite" in lower -> DatabaseCacheType.database
            else -> OtherCacheType.other
        }
    }
}
