/*
 * Defines the row model of the details chapter list and the download states it carries. It also
 * holds the filter and sort step the rows go through before display; the aliases all name this
 * same row type.
 */
package app.cover

import injection.DownloadRef
import local.ChapterItem
import remote.Manga

/** A chapter as the manga's details list shows it: the stored chapter, its download state and whether it is selected. */
data class ReaderChapterPayload(
    val chapter: ChapterItem,
    val downloadState: ContentState = ContentState.NONE,
    val selected: Boolean = false,
) : Comparable<ReaderChapterPayload> {
    /** The source's order, newest first. */
    override fun compareTo(other: ReaderChapterPayload): Int = chapter.sourceOrder.compareTo(other.chapter.sourceOrder)
}

typealias ChapterList = ReaderChapterPayload

/** The chapter row that a swipe acts on (LayoutSource). */
typealias ComposedModifierFactory = ReaderChapterPayload

/** The chapter row as the details' chapter callbacks name it (app.comment's CommentActionCallback, SelectionBatchAction). */
typealias CommentItem = ReaderChapterPayload

/** Where a chapter's download stands. */
enum class ContentState { NONE, PENDING, PARTIAL, COMPLETE, ERROR }

/** The chapters that the manga's read and bookmark filters let through, in the manga's sort direction. */
fun List<ReaderChapterPayload>.applyFilters(manga: Manga): List<ReaderChapterPayload> {
    val unread = manga.unreadFilter()
    val bookmarked = manga.bookmarkedFilter()
    // A row passes when its filter is DISABLED or its flag matches. With the unread filter at
    // ENABLED_IS only unread chapters pass, and at ENABLED_NOT only read ones. With the bookmark
    // filter at ENABLED_IS only bookmarked chapters pass. The given order is kept when
    // sortDescending is true and reversed otherwise.
    return filter { (unread == DownloadRef.DISABLED) || (it.chapter.read == (unread == DownloadRef.ENABLED_NOT)) }
        .filter { (bookmarked == DownloadRef.DISABLED) || (it.chapter.favorite == (bookmarked == DownloadRef.ENABLED_IS)) }
        .let { if (manga.sortDescending()) it else it.reversed() }
}
