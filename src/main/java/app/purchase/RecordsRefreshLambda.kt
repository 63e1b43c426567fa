/*
 * Resets the current tab of a purchase-records screen model. It flags an initial load when the tab
 * is on page 1 and a load-more otherwise. It then writes that tab back with an empty list and
 * pageload false, and clears both flags. An exception is logged and clears the flags without
 * touching tabs.
 */
package app.purchase

import android.util.Log
import app.wallet.mutableState

class RecordsRefreshLambda(
    private val viewModel: PurchaseRecordsScreenModel
) {

    suspend operator fun invoke() {
        try {
            val currentTabIndex = viewModel.mutableState.value.currentTab
            val currentPage = viewModel.mutableState.value.tabs[currentTabIndex]
            val isInitialLoad = currentPage.page == 1

            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                isInitialLoading = isInitialLoad,
                isLoadingMore = !isInitialLoad
            )

            // The tabs are copied into a new mutable list, so the replaced entry goes into a fresh
            // list instead of the one held by the old state.
            val currentTabs = viewModel.mutableState.value.tabs.toMutableList()
            currentTabs[currentTabIndex] = currentPage.copy(
                list = emptyList(),
                pageload = false
            )

            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                isInitialLoading = false,
                isLoadingMore = false,
                tabs = currentTabs,
            )
        } catch (e: Exception) {
            Log.e("PurchaseRecordsViewModel", "加载数据失败", e)
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                isInitialLoading = false,
                isLoadingMore = false,
            )
        }
    }
}
