/*
 * Defines the chapter record a source fills in; create returns an SChapterImpl whose url and name
 * are lateinit, so reading either before it is set throws, while chapter_number starts at -1.
 */
package eu.kanade.tachiyomi.source.model

/** A chapter as a source reports it; [url] is the source's own key for it. */
interface SChapter {
    var url: String
    var name: String
    var date_upload: Long
    var chapter_number: Float
    var scanlator: String?

    companion object {
        fun create(): SChapter = SChapterImpl()
    }
}

class SChapterImpl : SChapter {
    override lateinit var url: String
    override lateinit var name: String
    override var date_upload: Long = 0
    override var chapter_number: Float = -1f
    override var scanlator: String? = null
}
