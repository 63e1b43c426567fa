/*
 * Holds one stored chapter and its reading state as an immutable value; the defaults give an
 * unread, unbookmarked chapter with chapterNumber -1.0.
 */
package local

/**
 * A stored chapter of a manga with its reading state: [favorite] is its bookmark, [lastPageRead] the page it was
 * left on; [sourceOrder] is its place in the source's list (0 the newest).
 */
data class ChapterItem(
    val id: Long,
    val mangaId: Long,
    val url: String,
    val name: String,
    val read: Boolean = false,
    val favorite: Boolean = false,
    val lastPageRead: Long = 0,
    val chapterNumber: Double = -1.0,
    val sourceOrder: Long = 0,
    val dateUpload: Long = 0,
    val scanlator: String? = null,
)

/**
 * An alias, not a new type: both names denote app.local.ChapterItemCopy.
 */
typealias ChapterItemCopy = app.local.ChapterItemCopy
