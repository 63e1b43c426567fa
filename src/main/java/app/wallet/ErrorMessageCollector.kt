/*
 * Copies a success message or error from the UI state into the query text and sets both flags,
 * with visibility getting true for success and false for error.
 */
package app.wallet

import androidx.compose.runtime.MutableState

/**
 * 收集成功或错误消息的类。
 *
 * @property uiState UI 状态
 * @property queryState 查询状态
 * @property visibilityState 可见性状态
 * @property indicatorState 指示器状态
 */
class ErrorMessageCollector(
    private val uiState: MutableState<WithdrawalUiState>,
    private val queryState: MutableState<String>,
    private val visibilityState: MutableState<Boolean>,
    private val indicatorState: MutableState<Boolean>
) {
    suspend fun collect() {
        uiState.value.successMessage?.let {
            queryState.value = it
            visibilityState.applyFlag(true)
            indicatorState.updateFlag(true)
        }
        // This branch runs after the success branch, so when both messages are set the query state
        // keeps the error text.
        uiState.value.error?.let {
            queryState.value = it
            visibilityState.applyFlag(false)
            indicatorState.updateFlag(true)
        }
    }
}
