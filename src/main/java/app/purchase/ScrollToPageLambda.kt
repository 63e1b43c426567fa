/*
 * Jumps the given pager to a fixed page without animation when a selector tab is tapped.
 */
package app.purchase

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

internal class ScrollToPageLambda(private val pagerState: PagerState, private val page: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        pagerState.scrollToPage(page)
    }
}
