/*
 * Animates a pager to a page, suspending until scrolling finishes.
 */
package app.gift

import androidx.compose.foundation.pager.PagerState

suspend fun callRepository(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
