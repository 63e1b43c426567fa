/*
 * Owns the gift-records state and starts a first load when it is created. Each loadRecords call
 * launches a coroutine in the screen scope, which passes this model to a new GiftRecordsLoader.
 * The loader then writes the state directly.
 */
package app.gift

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 打赏记录ViewModel
 */
class GiftRecordsViewModel : ScreenModel {
    /**
     * This is public and mutable because GiftRecordsLoader writes to it; observers read uiState
     * instead.
     */
    val state = MutableStateFlow(GiftRecordsState())
    val uiState = state.asStateFlow()

    init {
        // Passing false here makes the first load take the loader's isLoadingMore branch rather
        // than isLoading.
        loadRecords(false)
    }

    /**
     * 加载打赏记录（原版接口已移除）
     */
    fun loadRecords(refresh: Boolean) {
        screenModelScope.launch {
            GiftRecordsLoader(refresh, this@GiftRecordsViewModel).load()
        }
    }

    override fun onDispose() {}
}
