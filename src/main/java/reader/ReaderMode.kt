/*
 * Defines the base of the reading modes and picks the concrete mode for a ReadingMode; each mode
 * builds its own SaveProfileEffect pager.
 */
package reader

import eu.kanade.tachiyomi.ui.reader.ReaderActivity

/**
 * A way of reading a chapter: its pager ([createPager]: page by page, or one long strip), and what it watches while
 * the reader is in front ([startObserving] between [onStart] and [onStop]).
 */
abstract class ReaderMode(@JvmField val activity: ReaderActivity) {

    /** Whether the volume keys turn the pages: only while a mode observes them. */
    var observing = false
        /**
         * Only startObserving and stopObserving change it, so other code can read the flag but not
         * set it.
         */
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

    /**
     * Sorting by flag makes a name's list index equal its stored flag, which holds while the flags
     * run 0, 1, 2, 3 with no gaps.
     */
    companion object {
        /** The names of the reading modes, by the number the reading-mode setting stores. */
        val names: List<String> get() = ReadingMode.entries.sortedBy { it.flag }.map { it.label }

        /** The mode for [mode]. */
        fun of(activity: ReaderActivity, mode: ReadingMode): ReaderMode = when (mode) {
            // The when covers every ReadingMode, so a new entry will not compile until it is
            // mapped here.
            ReadingMode.PAGER_VOLUME_KEYS -> ExtendedPagerReaderMode(activity)
            ReadingMode.WEBTOON -> WebtoonReaderMode(activity)
            ReadingMode.RIGHT_TO_LEFT -> RightToLeftReaderMode(activity)
            ReadingMode.PAGER -> PagerReaderMode(activity)
        }
    }
}
