package extensions

import injection.DownloadRef
import remote.Manga

/** The downloaded-chapters filter of [Manga.chapterFlags]. */
fun Manga.downloadedFilter(): DownloadRef =
    Manga.triState(chapterFlags and Manga.CHAPTER_DOWNLOADED_MASK, Manga.CHAPTER_SHOW_DOWNLOADED, Manga.CHAPTER_SHOW_NOT_DOWNLOADED)
