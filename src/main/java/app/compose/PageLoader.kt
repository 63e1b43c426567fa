package app.compose

import app.cache.scan.ChapterCache
import app.coroutines.launchGlobalIo
import app.coroutines.launchIo
import app.coroutines.withIoContext
import app.database.toEntity
import app.ellerix.ImageLoadMetrics
import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.source.online.HttpSource
import java.util.concurrent.CancellationException
import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runInterruptible
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import widgets.DialogAction
import widgets.Page2

/**
 * Loader that retrieves the pages of a chapter from an [HttpSource] and keeps their images in the
 * [ChapterCache].
 */
class PageLoader(
        private val chapter: DialogAction,
        private val source: HttpSource
) : BasePageLoader() {

    private val chapterCache: ChapterCache = Injekt.get()

    /**
     * Scope of the coroutines that load the pages.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * A queue used to manage requests one by one while allowing priorities.
     */
    private val queue = PriorityBlockingQueue<PrioritizedPage>()

    private val concurrency = 4

    init {
        // Takes the queued pages one by one, highest priority first, and loads those still waiting
        scope.launchIo {
            while (true) {
                // runInterruptible lets cancelling the scope interrupt the blocking take(), which
                // otherwise waits until a page is offered.
                val page = runInterruptible { queue.take() }.page
                // Pages whose status moved on since they were queued are skipped, so a page
                // offered twice is loaded once.
                if (page.status is Page.State.Queue) {
                    loadPage(page)
                }
            }
        }
    }

    /**
     * Retrieves the pages of the chapter from the cache, or from the source if they aren't cached.
     */
    override suspend fun loadPages(): List<Page2> {
        val pages = try {
            // A null entity throws here and, like any cache miss or error, falls through to the
            // source.
            chapterCache.getCachedPages(chapter.chapter.toEntity()!!)
        } catch (e: CancellationException) {
            // Rethrown so a cancelled load does not turn into a network request.
            throw e
        } catch (e: Throwable) {
            source.getPageList(chapter.chapter)
        }

        // The page number is its position in the list, starting at 0.
        return pages.mapIndexed { index, page ->
            Page2(page.url, page.imageUrl, index)
        }
    }

    override val isRetryable: Boolean
        get() = false

    override suspend fun downloadPage(page: Page2) {
        withIoContext {
            loadPage(page)
            // The coroutine stays suspended after the load until the caller cancels it.
            awaitCancellation()
        }
    }

    /**
     * Loads the image of [page]: fetches its URL from the source when missing, downloads the image
     * into the cache unless it is already there, and marks the page as ready.
     */
    private suspend fun loadPage(page: Page2) {
        try {
            if (page.imageUrl.isNullOrEmpty()) {
                page.status = Page.State.LoadPage
                page.imageUrl = source.getImageUrl(page)
            }
            // Throws if the source returned no URL, which the outer catch turns into an Error
            // status.
            val imageUrl = page.imageUrl!!

            if (!chapterCache.isImageInCache(imageUrl)) {
                page.status = Page.State.DownloadImage
                val start = System.nanoTime()
                val response = source.getImage(page)
                try {
                    // Read before cacheImage takes the response, so the metric gets the size the
                    // server declared.
                    val contentLength = response.body.contentLength()
                    chapterCache.cacheImage(response, imageUrl)
                    ImageLoadMetrics.record("reader", imageUrl, response.code, System.nanoTime() - start,
                            contentLength, "success", null)
                } catch (e: Throwable) {
                    // Failures are recorded with code 0 and length 0, then rethrown so the page
                    // ends in Error.
                    ImageLoadMetrics.record("reader", imageUrl, 0, System.nanoTime() - start, 0L,
                            "failure", e.javaClass.simpleName)
                    throw e
                }
            }

            // The stream reopens the cached file on every call, so the page holds no image bytes.
            page.stream = { chapterCache.getImageFile(imageUrl).inputStream() }
            page.status = Page.State.Ready
        } catch (e: Throwable) {
            // Error is set even on cancellation; enqueue puts such pages back to Queue.
            page.status = Page.State.Error(e)
            if (e is CancellationException) {
                throw e
            }
        }
    }

    override fun stop() {
        stopped = true
        // Cancelling the scope ends the worker loop; clearing drops the pages still waiting.
        scope.cancel()
        queue.clear()
        val pages = chapter.pages
        if (pages != null) {
            // A global scope is used because this loader's own scope was cancelled just above.
            launchGlobalIo {
                chapter.chapter.toEntity()?.let { chapterCache.putPages(it, pages) }
            }
        }
    }

    override fun enqueue(page: Page2) {
        // Only failed pages are reset; any other status is kept, and the worker skips pages not in
        // Queue.
        if (page.status is Page.State.Error) {
            page.status = Page.State.Queue
        }

        // Every page gets priority 2, so pages are loaded in the order they were queued.
        queue.offer(PrioritizedPage(page, priority = 2))
    }
}
