/*
 * Describes a manga with its chapter display settings packed into chapterFlags, and derives a
 * stable id from source and url.
 */
package remote

import injection.DownloadRef

/**
 * A manga as the app shows it: [source] is the source id and [url] the source's own id for it; [id] is derived
 * from both (see [idOf]), so the same entry keeps its id between lists and launches.
 */
data class Manga(
    val id: Long,
    val source: Long,
    val url: String,
    val title: String,
    val thumbnailUrl: String? = null,
    val author: String? = null,
    val description: String? = null,
    val genre: List<String>? = null,
    val status: Long = 0,
    val initialized: Boolean = false,
    val favorite: Boolean = false,
    /** How the chapters are filtered, sorted and shown: the CHAPTER_* bits. */
    val chapterFlags: Long = 0,
    val artist: String? = null,
) {
    /**
     * Bit 0 holds the direction, and a clear bit means descending: flags 0x0 give true, 0x1 give
     * false.
     */
    fun sortDescending(): Boolean = chapterFlags and CHAPTER_SORT_DIR_MASK == CHAPTER_SORT_DESC
    fun sortingMode(): Long = chapterFlags and CHAPTER_SORTING_MASK
    /**
     * Each filter uses two bits. With only 0x2 set the unread filter is ENABLED_IS, with only 0x4
     * set it is ENABLED_NOT, and with neither or both it is DISABLED.
     */
    fun unreadFilter(): DownloadRef = triState(chapterFlags and CHAPTER_UNREAD_MASK, CHAPTER_SHOW_UNREAD, CHAPTER_SHOW_READ)
    fun bookmarkedFilter(): DownloadRef = triState(chapterFlags and CHAPTER_BOOKMARKED_MASK, CHAPTER_SHOW_BOOKMARKED, CHAPTER_SHOW_NOT_BOOKMARKED)
    /**
     * True only for ENABLED_IS, which means bit 0x2 is set and 0x4 is clear.
     */
    fun hideReadChapters(): Boolean = unreadFilter() == DownloadRef.ENABLED_IS

    companion object {
        const val CHAPTER_SORT_DESC = 0x0L
        const val CHAPTER_SORT_DIR_MASK = 0x1L
        const val CHAPTER_SHOW_UNREAD = 0x2L
        const val CHAPTER_SHOW_READ = 0x4L
        const val CHAPTER_UNREAD_MASK = 0x6L
        const val CHAPTER_SHOW_DOWNLOADED = 0x8L
        const val CHAPTER_SHOW_NOT_DOWNLOADED = 0x10L
        const val CHAPTER_DOWNLOADED_MASK = 0x18L
        const val CHAPTER_SHOW_BOOKMARKED = 0x20L
        const val CHAPTER_SHOW_NOT_BOOKMARKED = 0x40L
        const val CHAPTER_BOOKMARKED_MASK = 0x60L
        const val CHAPTER_SORTING_SOURCE = 0x0L
        const val CHAPTER_SORTING_MASK = 0x300L

        /**
         * Compares exact values, so callers must first mask down to the two bits in question.
         */
        fun triState(bits: Long, isBit: Long, notBit: Long): DownloadRef = when (bits) {
            isBit -> DownloadRef.ENABLED_IS
            notBit -> DownloadRef.ENABLED_NOT
            else -> DownloadRef.DISABLED
        }

        /** First 8 bytes of MD5("source/url") as a positive long. */
        fun idOf(source: Long, url: String): Long {
            val bytes = java.security.MessageDigest.getInstance("MD5").digest("$source/$url".toByteArray())
            // Bytes 0 to 7 are packed big-endian, byte 0 highest. The and with Long.MAX_VALUE then
            // clears the sign bit, so the id is never negative.
            return (0 until 8).fold(0L) { acc, i -> acc or ((bytes[i].toLong() and 0xff) shl (8 * (7 - i))) } and Long.MAX_VALUE
        }
    }
}
