/*
 * Defines the manga record a source fills in and MangasPage, the list page that carries such
 * records; create returns an SMangaImpl whose url and title are lateinit and must be set before
 * they are read.
 */
package eu.kanade.tachiyomi.source.model

/** A manga as a source reports it; [url] is the source's own key for it. */
interface SManga {
    var url: String
    var title: String
    var artist: String?
    var author: String?
    var description: String?
    var genre: String?
    var status: Int
    var thumbnail_url: String?
    var update_strategy: UpdateStrategy
    var initialized: Boolean

    companion object {
        const val UNKNOWN = 0
        const val ONGOING = 1
        const val COMPLETED = 2

        fun create(): SManga = SMangaImpl()
    }
}

class SMangaImpl : SManga {
    override lateinit var url: String
    override lateinit var title: String
    override var artist: String? = null
    override var author: String? = null
    override var description: String? = null
    override var genre: String? = null
    /**
     * Starts as 0, which equals UNKNOWN in the companion.
     */
    override var status: Int = 0
    override var thumbnail_url: String? = null
    override var update_strategy: UpdateStrategy = UpdateStrategy.ALWAYS_UPDATE
    /**
     * HttpSource.getMangaDetails sets this to true on the record its parse returns.
     */
    override var initialized: Boolean = false
}

enum class UpdateStrategy { ALWAYS_UPDATE, ONLY_FETCH_ONCE }

/** One page of a source's list and whether another follows. */
data class MangasPage(val mangas: List<SManga>, val hasNextPage: Boolean)
