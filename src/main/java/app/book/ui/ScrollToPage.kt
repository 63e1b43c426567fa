/*
 * Jumps the pager straight to the given page without animating.
 */
package app.book.ui

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPage(pagerState: PagerState, pageIndex: Int) {
    pagerState.scrollToPage(pageIndex)
}
