/*
 * Screen model that keeps the purchase record screen's state in a MutableStateFlow and exposes it
 * read-only as state. Construction launches one load in screenModelScope, which first sets
 * isLoadingMore and clears any error, then ends with both loading flags false and an error message
 * set; an exception in that step sets a network-error message instead.
 */
package app.purchase

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PurchaseRecordViewModel : ScreenModel {

    /**
     * Starts on the comic content type with isLoading true, so observers see a loading state
     * before the launched coroutine runs.
     */
    private val mutableState = MutableStateFlow(
        PurchaseRecordState(
            isLoading = true,
            isLoadingMore = false,
            selectedContentType = DayItem.COMIC,
            records = emptyList(),
            error = null
        )
    )
    val state: StateFlow<PurchaseRecordState> = mutableState.asStateFlow()

    init {
        loadPurchaseRecords()
    }

    private fun loadPurchaseRecords() {
        screenModelScope.launch {
            mutableState.value = mutableState.value.copy(isLoadingMore = true, error = null)
            try {
                mutableState.value = mutableState.value.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    error = "接口实现已移除"
                )
            } catch (e: Exception) {
                mutableState.value = mutableState.value.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    error = "网络错误，请重试"
                )
            }
        }
    }

}
