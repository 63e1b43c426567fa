package app.purchase

import android.util.Log
import app.finance.ExtensionRepository
import cafe.adriel.voyager.core.model.StateScreenModel
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** The purchase records screen: coins spent, read page by page from wallet/transactions. */
class PurchaseRecordsScreenModel(
    initialState: PurchaseRecordsState,
    private val repository: ExtensionRepository = Injekt.get(),
) : StateScreenModel<PurchaseRecordsState>(initialState) {
    internal val mutableStateFlow get() = mutableState

    /** Loads the current tab's next page; page 1 replaces the list, later pages append to it. */
    suspend fun loadRecords() {
        val index = mutableState.value.currentTab
        val tab = mutableState.value.tabs[index]
        val first = tab.page == 1
        mutableState.value = mutableState.value.copy(isLoading = first, isInitialLoading = first, isLoadingMore = !first)
        try {
            val result = repository.getTransactions(tab.page)
            // Only spending counts as a purchase; credits (rewards, refunds) are left out.
            val records = result.items.filter { it.amount < 0 }.map {
                PurchaseDetailRecord(it.id.filter(Char::isDigit).toIntOrNull() ?: 0, it.title, it.createdAt, -it.amount)
            }
            val tabs = mutableState.value.tabs.toMutableList()
            tabs[index] = tab.copy(
                page = tab.page + 1,
                pageload = result.page?.hasMore == true,
                list = if (first) records else tab.list + records,
            )
            mutableState.value = mutableState.value.copy(isLoading = false, isInitialLoading = false, isLoadingMore = false, tabs = tabs)
        } catch (e: Exception) {
            Log.e("PurchaseRecordsViewModel", "加载数据失败", e)
            // Both loading flags are cleared, so a failure leaves no indicator showing.
            val tabs = mutableState.value.tabs.toMutableList()
            tabs[index] = tab.copy(pageload = false)
            mutableState.value = mutableState.value.copy(isLoading = false, isInitialLoading = false, isLoadingMore = false, tabs = tabs)
        }
    }
}
