package app.gift

import androidx.compose.foundation.pager.PagerState as g0_2

/**
 * Passes page through unchanged; no range or null check is made here.
 */
suspend fun callRepository(repository: g0_2, page: Int) {
    repository.animateScrollToPage(page)
}
