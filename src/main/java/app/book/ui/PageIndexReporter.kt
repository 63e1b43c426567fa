/*
 * Reports the pager's current page index to the callback once, when called.
 */
package app.book.ui

import androidx.compose.foundation.pager.PagerState

suspend fun pageIndexReporter(onPageChanged: (Int) -> Unit, pagerState: PagerState) {
    onPageChanged(pagerState.currentPage)
}
