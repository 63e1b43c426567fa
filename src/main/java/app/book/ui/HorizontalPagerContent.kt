/*
 * Composes one pager page as a reader. Pages outside a window around the pager position are
 * skipped. For a page inside the window, the page list comes from pagesProvider and the display
 * mode from itemStateProvider, and a column count comes from columnCountProvider. One of three
 * reader composables is then chosen by mode.
 */
package app.book.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import app.book.control.ScrollBehavior
import app.book.reader.ReaderMode
import app.browse.state.FlowStateHolder

@Composable
fun PagerScope.HorizontalPagerContent(
    pagerState: PagerState,
    pagesProvider: (Int) -> List<Any>,
    title: String,
    isDoublePage: Boolean,
    contentPadding: PaddingValues,
    onRetry: () -> Unit,
    itemStateProvider: (Int) -> FlowStateHolder<ReaderMode>,
    scrollBehavior: ScrollBehavior,
    onFirst: (Int) -> Unit,
    onSecond: (Int) -> Unit,
    onThird: (Int) -> Unit,
    columnCountProvider: (Boolean) -> FlowStateHolder<Int>,
    page: Int
) {
    val currentPage = pagerState.j()
    // Only the current page and its direct neighbours are composed.
    val isInRange = (page <= pagerState.j() + 1) && (currentPage - 1 <= page)
    if (isInRange) {
        val pages = pagesProvider(page)
        // An empty list shows the retry placeholder and returns before the mode holder is read.
        if (pages.isEmpty()) {
            EmptyPages(title, isDoublePage, contentPadding, onRetry)
            return
        }
        val modeHolder = itemStateProvider(page)
        // Non-continuous modes get a column-count holder remembered per orientation, so rotating
        // fetches a new holder from columnCountProvider.
        val columns: State<Int> = if (modeHolder.state.value != ReaderMode.Continuous) {
            val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
            remember(isLandscape) { columnCountProvider(isLandscape) }.state
        } else {
            // Continuous mode takes no column count, so a fixed state of 0 only keeps columns
            // non-null.
            remember { mutableIntStateOf(0) }
        }
        // Paged and PagedReversed both use PagedReader and differ only in the second argument,
        // true versus false.
        when (modeHolder.state.value) {
            ReaderMode.Paged -> PagedReader(
                pages, true, columns.value, contentPadding, scrollBehavior,
                onFirst, onSecond, onThird, title, onRetry
            )
            ReaderMode.Scrolled -> ScrolledReader(
                pages, columns.value, contentPadding, scrollBehavior,
                onFirst, onSecond, onThird, title, onRetry
            )
            ReaderMode.PagedReversed -> PagedReader(
                pages, false, columns.value, contentPadding, scrollBehavior,
                onFirst, onSecond, onThird, title, onRetry
            )
            ReaderMode.Continuous -> ContinuousReader(
                pages, contentPadding, scrollBehavior,
                onFirst, onSecond, onThird, title, onRetry
            )
        }
    }
}
