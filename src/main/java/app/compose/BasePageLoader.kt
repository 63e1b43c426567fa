package app.compose

import app.util.Loader
import widgets.Page2

/**
 * Base loader used to retrieve the pages of a chapter.
 */
abstract class BasePageLoader(
        var stopped: Boolean = false
) : Loader {

    /**
     * Retrieves the pages of the chapter.
     */
    abstract suspend fun loadPages(): List<Page2>

    /**
     * False in PageLoader, where failed pages go back through enqueue instead.
     */
    abstract val isRetryable: Boolean

    /**
     * PageLoader's implementation suspends until cancelled after loading.
     */
    abstract suspend fun downloadPage(page: Page2)

    /**
     * Stops loading pages.
     */
    abstract fun stop()

    /**
     * Queues [page] to be loaded.
     */
    open fun enqueue(page: Page2) {

    }
}
