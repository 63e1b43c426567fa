/*
 * Holds the download queue in a state flow and drains it with one worker coroutine, which takes
 * the first entry without an error, downloads it and repeats. Both the worker and the callers
 * change the queue through atomic update calls, so collectors of queue see progress, errors and
 * removals as they happen. On disk, a chapter is a directory of page files named by index plus a
 * done file that holds the page count. Screens watch changes, which is bumped when a chapter
 * finishes or is deleted, and isRunning, which follows the worker.
 */
package sync

import android.content.Context
import app.source.SourceManager
import eu.kanade.tachiyomi.source.model.SChapter
import eu.kanade.tachiyomi.source.online.HttpSource
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import local.ChapterItem
import remote.Manga

/** A chapter waiting in the download queue, with the pages saved so far; [error] once a try failed. */
data class QueuedDownload(val manga: Manga, val chapter: ChapterItem, val downloadedPages: Int = 0, val pages: Int = 0, val error: String? = null)

/**
 * Downloads chapters for reading offline: the pages of each chapter in the queue, one chapter after another, into the
 * app's files (downloads/manga id/chapter id/page number); a chapter counts as downloaded once all its pages are saved.
 * The queue runs until it is empty or paused.
 */
class DownloadManager(context: Context, private val sourceManager: SourceManager) {

    private val root = File(context.filesDir, "downloads")
    /**
     * With SupervisorJob, a failed download coroutine does not cancel the scope for later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The running worker; null after a pause, and startDownloads uses it so that only one worker
     * runs.
     */
    private var worker: Job? = null

    private val mutableQueue = MutableStateFlow<List<QueuedDownload>>(emptyList())
    val queue: StateFlow<List<QueuedDownload>> = mutableQueue.asStateFlow()

    private val mutableRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = mutableRunning.asStateFlow()

    /** Changes of what is downloaded, counted, so that the screens read it again. */
    val changes = MutableStateFlow(0)

    private fun chapterDir(mangaId: Long, chapterId: Long) = File(root, "$mangaId/$chapterId")

    /**
     * Only the done file counts, so a chapter with all pages saved but no done file is not
     * downloaded.
     */
    fun isDownloaded(chapter: ChapterItem): Boolean = File(chapterDir(chapter.mangaId, chapter.id), DONE).exists()

    fun isQueued(chapter: ChapterItem): Boolean = queue.value.any { it.chapter.id == chapter.id }

    /** The saved image of page [index] of [chapter], when the chapter is downloaded. */
    fun pageFile(chapter: ChapterItem, index: Int): File? =
        if (isDownloaded(chapter)) File(chapterDir(chapter.mangaId, chapter.id), index.toString()).takeIf { it.exists() } else null

    /** The number of pages of a downloaded chapter. */
    fun pageCount(chapter: ChapterItem): Int = File(chapterDir(chapter.mangaId, chapter.id), DONE).takeIf { it.exists() }?.readText()?.toIntOrNull() ?: 0

    /** Queues the chapters of [manga] not downloaded or queued yet, and starts the queue. */
    fun downloadChapters(manga: Manga, chapters: List<ChapterItem>) {
        // The filter runs inside update against the queue being replaced, so concurrent changes
        // are not lost.
        mutableQueue.update { queue ->
            queue + chapters.filter { c -> !isDownloaded(c) && queue.none { it.chapter.id == c.id } }.map { QueuedDownload(manga, it) }
        }
        startDownloads()
    }

    fun startDownloads() {
        // A second call while the worker runs does nothing.
        if (worker?.isActive == true || queue.value.isEmpty()) return
        mutableRunning.value = true
        worker = scope.launch {
            while (true) {
                // Entries with an error stay queued but are skipped, so the loop ends once every
                // remaining entry has failed.
                val next = queue.value.firstOrNull { it.error == null } ?: break
                download(next)
            }
            mutableRunning.value = false
        }
    }

    fun pauseDownloads() {
        // Cancelling stops the current chapter between pages. Saved pages remain and are skipped
        // on resume.
        worker?.cancel()
        worker = null
        mutableRunning.value = false
    }

    /** Takes [chapterIds] out of the queue, with what they saved so far. */
    fun cancelQueuedDownloads(chapterIds: Collection<Long>) {
        // Taken before the update, so the directories deleted below belong to the entries actually
        // removed.
        val removed = queue.value.filter { it.chapter.id in chapterIds }
        mutableQueue.update { q -> q.filter { it.chapter.id !in chapterIds } }
        removed.forEach { chapterDir(it.chapter.mangaId, it.chapter.id).deleteRecursively() }
    }

    /**
     * Also deletes the partial pages of every queued chapter.
     */
    fun clearQueue() = cancelQueuedDownloads(queue.value.map { it.chapter.id })

    /** Deletes the downloaded pages of [chapters] (and takes them out of the queue). */
    fun deleteChapters(chapters: List<ChapterItem>) {
        cancelQueuedDownloads(chapters.map { it.id })
        chapters.forEach { chapterDir(it.mangaId, it.id).deleteRecursively() }
        // Counted even when the chapters had no files.
        changes.update { it + 1 }
    }

    private suspend fun download(item: QueuedDownload) {
        val dir = chapterDir(item.chapter.mangaId, item.chapter.id).apply { mkdirs() }
        try {
            // The message is the error that entry shows in the queue.
            val source = sourceManager.get(item.manga.source) as? HttpSource ?: throw Exception("\u6f2b\u753b\u6e90\u672a\u5b89\u88c5")
            val pages = source.getPageList(SChapter.create().also { it.url = item.chapter.url; it.name = item.chapter.name })
            pages.forEachIndexed { index, page ->
                val file = File(dir, index.toString())
                // A page file that exists is complete, because pages are only renamed into place
                // once fully written.
                if (!file.exists()) {
                    if (page.imageUrl.isNullOrEmpty()) page.imageUrl = source.getImageUrl(page)
                    val bytes = source.getImage(page).use { it.body!!.bytes() }
                    // Writing to a .tmp name first means an interrupted write never leaves a
                    // partial file under the final name.
                    File(dir, "$index.tmp").apply { writeBytes(bytes) }.renameTo(file)
                }
                // Progress counts pages: after index 2 of a 10-page chapter, downloadedPages is 3
                // and pages is 10.
                mutableQueue.update { q -> q.map { if (it.chapter.id == item.chapter.id) it.copy(downloadedPages = index + 1, pages = pages.size) else it } }
            }
            // Written last, so the chapter counts as downloaded only after every page exists.
            File(dir, DONE).writeText(pages.size.toString())
            mutableQueue.update { q -> q.filter { it.chapter.id != item.chapter.id } }
            changes.update { it + 1 }
        } catch (e: CancellationException) {
            // Rethrown, so a pause cancels the worker instead of recording an error on the
            // chapter.
            throw e
        } catch (e: Exception) {
            // The entry stays in the queue with its message, and the worker loop then skips it.
            mutableQueue.update { q -> q.map { if (it.chapter.id == item.chapter.id) it.copy(error = e.message ?: e.toString()) else it } }
        }
    }

    companion object {
        /**
         * Page files are named by number, so this name never clashes with a page.
         */
        private const val DONE = "done"
    }
}
