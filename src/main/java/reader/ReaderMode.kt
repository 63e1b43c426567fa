package reader

import eu.kanade.tachiyomi.ui.reader.ReaderActivity

/**
 * A way of reading a chapter: its pager ([createPager]: page by page, or one long strip), and what it watches while
 * the reader is in front ([startObserving] between [onStart] and [onStop]).
 */
abstract class ReaderMode(@JvmField val activity: ReaderActivity) {

    /** Whether the volume keys turn the pages: only while a mode observes them. */
    var observing = false
        private set

    abstract fun createPager(): SaveProfileEffect

    open fun onStart() = Unit

    open fun onStop() = Unit

    fun startObserving() {
        observing = true
    }

    fun stopObserving() {
        observing = false
    }

    companion object {
        /** The modes the reader offers, by the number the reading-mode setting stores, with their names. */
        val names = listOf("\u7ffb\u9875", "\u7ffb\u9875\uff08\u97f3\u91cf\u952e\uff09", "\u6761\u6f2b")

        fun of(activity: ReaderActivity, mode: Int): ReaderMode = when (mode) {
            1 -> ExtendedPagerReaderMode(activity)
            2 -> WebtoonReaderMode(activity)
            else -> PagerReaderMode(activity)
        }
    }
}
