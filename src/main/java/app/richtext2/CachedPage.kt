/*
 * Stands for a cache entry known only by its url. It adds no content, draws nothing and refuses
 * edge text, so equality and hashing depend on the url alone.
 */
package app.richtext2

/**
 * Holds a [url]; it leaves the content as it is and draws nothing.
 */
class CachedPage(val url: String) : CacheItem {

    override fun appendContent(builder: c3.d_2?, richTextState: RichTextState): c3.d_2? = builder

    override val onClick: Function1<*, *> = ac.c_2(12)

    override val acceptsEdgeText: Boolean
        get() = false

    override fun d2.e_2.drawCustomStyle(
        layoutResult: c3.n0_2?,
        style: Long,
        richTextConfig: RichTextConfig,
        firstOffset: Float,
        secondOffset: Float,
    ) {
        // do nothing
    }

    /**
     * Two pages are equal exactly when their urls match, which agrees with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CachedPage) {
            return false
        }
        return url == other.url
    }

    override fun hashCode(): Int = url.hashCode()
}
