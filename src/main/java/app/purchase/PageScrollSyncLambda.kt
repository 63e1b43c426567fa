/*
 * Moves the pager to the model's current tab when the two differ; comparing first means no scroll
 * is made when the pager already shows that tab.
 */
package app.purchase

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

internal class PageScrollSyncLambda(private val pagerState: PagerState, private val stateFlow: State<PurchaseRecordsState>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val page = pagerState.currentPage
        if (page != stateFlow.value.currentTab) {
            pagerState.scrollToPage(stateFlow.value.currentTab)
        }
    }

}
