/*
 * Holds the loaded state of a manga detail screen: the manga and its source, chapters, scanlator
 * sets, tracking, comment drafting and reply targets. The chapter views are built lazily, so
 * filtering and sorting run once per instance on first access and the result is then reused. A
 * data-class copy runs the initializers again, so each copy gets fresh lazies.
 */
package app.cover

import extensions.downloadedFilter
import injection.DownloadRef
import sources.ChapterSource

data class MangaDetailSuccess(
  val manga: remote.Manga,
  val source: ChapterSource,
  val isFromSource: Boolean,
  val chapters: List<ReaderChapterPayload>,
  val availableScanlators: Set<String>,
  val excludedScanlators: Set<String>,
  val trackingCount: Int,
  val hasLoggedInTrackers: Boolean,
  val isRefreshingData: Boolean,
  val commentsState: ScanlatorSelection,
  val commentDraft: String,
  val isPublishingComment: Boolean,
  val commentPublishSuccessCount: Int,
  val replyTargetCommentId: String?,
  val replyTargetRootCommentId: String?,
  val replyTargetUserName: String?,
  val dialog: NavigationMarker?,
  val hasPromptedToAddBefore: Boolean,
  val commentStatusFilter: String?,
  val commentSort: String,
) : ScreenState {

  /**
   * applyFilters runs on the first read of chapterList, and its result is cached for this
   * instance.
   */
  val manyDetailsLazy = lazy { chapters.applyFilters(manga) }
  val chapterList by manyDetailsLazy

  /**
   * Drops read chapters only when the manga hides them, then sorts with the chapters' own
   * compareTo. Reading this also forces chapterList.
   */
  val visibleChaptersLazy =
    lazy { chapterList.filterNot { it.chapter.read && manga.hideReadChapters() }.sortedWith { chapter1, chapter2 -> chapter1.compareTo(chapter2) } }
  /**
   * True when at least one available scanlator is not excluded. For example, available {A, B}
   * minus excluded {B} leaves {A}, so it is true.
   */
  val scanlatorLazy = lazy { (availableScanlators - excludedScanlators).isNotEmpty() }

  /**
   * True when any filter is active: an excluded scanlator that is also available, or an unread,
   * downloaded or bookmarked filter other than DISABLED. The intersect ignores exclusions that are
   * not in availableScanlators.
   */
  val isDefaultScanlatorFilter: Boolean
    get() =
      excludedScanlators.intersect(availableScanlators).isNotEmpty() ||
        manga.unreadFilter() != DownloadRef.DISABLED ||
        manga.downloadedFilter() != DownloadRef.DISABLED ||
        manga.bookmarkedFilter() != DownloadRef.DISABLED

  /**
   * The text labels this value Success.
   */
  override fun toString(): String =
    "Success(manga=$manga, source=$source, isFromSource=$isFromSource, chapters=$chapters" +
      ", availableScanlators=$availableScanlators, excludedScanlators=$excludedScanlators" +
      ", trackingCount=$trackingCount, hasLoggedInTrackers=$hasLoggedInTrackers" +
      ", isRefreshingData=$isRefreshingData, commentsState=$commentsState, commentDraft=$commentDraft" +
      ", isPublishingComment=$isPublishingComment, commentPublishSuccessCount=$commentPublishSuccessCount" +
      ", replyTargetCommentId=$replyTargetCommentId, replyTargetRootCommentId=$replyTargetRootCommentId" +
      ", replyTargetUserName=$replyTargetUserName, dialog=$dialog" +
      ", hasPromptedToAddBefore=$hasPromptedToAddBefore, commentStatusFilter=$commentStatusFilter" +
      ", commentSort=$commentSort)"
}
