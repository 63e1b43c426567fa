package app.book.ui

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToLastPage(pages: List<Any>, pagerState: PagerState) {
    // With an empty list this is -1, and it is still passed on when isPastEnd holds.
    val lastPageIndex = pages.size - 1
    // The current page lies past the end of a list that has shrunk.
    val isPastEnd = pages.size <= pagerState.currentPage
    if (isPastEnd) {
        pagerState.scrollToPage(lastPageIndex)
    }
}
