/*
 * Lists the reading and orientation modes with their stored flags and maps a stored flag back to
 * its mode.
 */
package reader

import android.content.pm.ActivityInfo

/** The reading modes the reader offers ([ReaderMode.of] makes each), with their names; [flag] is what the setting stores. */
enum class ReadingMode(val flag: Int, val label: String) {
    PAGER(0, "\u7ffb\u9875"),
    PAGER_VOLUME_KEYS(1, "\u7ffb\u9875\uff08\u97f3\u91cf\u952e\uff09"),
    WEBTOON(2, "\u6761\u6f2b"),
    RIGHT_TO_LEFT(3, "\u4ece\u53f3\u5230\u5de6"),
    ;

    companion object {
        /**
         * An unknown flag, such as 7, falls back to PAGER instead of throwing.
         */
        fun fromFlag(flag: Int): ReadingMode = entries.firstOrNull { it.flag == flag } ?: PAGER
    }
}

/** How the reader turns with the device: [flag] is what the setting stores, [requested] the activity's orientation. */
enum class OrientationMode(val flag: Int, val label: String, val requested: Int) {
    DEFAULT(0, "\u8ddf\u968f\u7cfb\u7edf", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED),
    PORTRAIT(1, "\u7ad6\u5c4f", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    LANDSCAPE(2, "\u6a2a\u5c4f", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    ;

    /**
     * Cycles in declaration order from DEFAULT to PORTRAIT to LANDSCAPE and back to DEFAULT, since
     * (2 + 1) % 3 is 0.
     */
    fun next(): OrientationMode = entries[(ordinal + 1) % entries.size]

    companion object {
        /**
         * An unknown flag gives DEFAULT, the activity's unspecified orientation.
         */
        fun fromFlag(flag: Int): OrientationMode = entries.firstOrNull { it.flag == flag } ?: DEFAULT
    }
}
