package app.purchase

import androidx.compose.foundation.pager.PagerState
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.wallet.mutableState

/**
 * Effect body keyed on pagerState.currentPage that copies the visible page into the model state.
 */
internal class PageSyncLambda(private val model: PurchaseRecordsScreenModel, private val pagerState: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val currentPage = pagerState.currentPage
        // This runs only when the visible page differs from the stored tab, so a change made by
        // PageScrollSyncLambda does not trigger a second write.
        if (model.mutableState.value.currentTab != currentPage) {
            model.mutableState.value = model.mutableState.value.copy(currentTab = currentPage)
            // The pager page count comes from tabs.size, so currentPage is a valid index into tabs here.
            val page = model.mutableState.value.tabs[currentPage]
            // A tab without records starts again from its first page
            if (page.list.isEmpty()) {
                val newTabs = model.mutableState.value.tabs.toMutableList()
                newTabs[currentPage] = page.copy(page = 1)
                model.mutableState.value = model.mutableState.value.copy(tabs = newTabs)
                // Loading runs in the model's own scope, so it is not cancelled when this effect
                // restarts on the next page change.
                model.screenModelScope.launch {
                    model.loadRecords()
                }
            }
        }
    }

}
