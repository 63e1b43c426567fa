/*
 * Sets the view model's loading flags for either a full load or a load-more, then clears both
 * flags and stores a fixed error message in the shared state. If an exception is thrown, it is
 * logged and a network-error message is stored instead.
 */
package app.gift

import android.util.Log

/**
 * 打赏记录加载器
 */
class GiftRecordsLoader(
    private val showLoading: Boolean,
    private val viewModel: GiftRecordsViewModel
) {
    /**
     * 加载打赏记录（原版接口已移除）
     */
    fun load() {
        // When showLoading is true, this takes the full-load path and clears any old error;
        // otherwise only isLoadingMore is set and an existing error is kept.
        viewModel.state.value = if (showLoading) {
            viewModel.state.value.copy(isLoading = true, error = null)
        } else {
            viewModel.state.value.copy(isLoadingMore = true)
        }

        try {
            // 原版接口已移除，返回空记录
            viewModel.state.value = viewModel.state.value.copy(
                isLoading = false,
                isLoadingMore = false,
                error = "接口实现已移除"
            )
        } catch (e: Exception) {
            Log.e("GiftRecordsViewModel", "加载打赏记录失败", e)
            viewModel.state.value = viewModel.state.value.copy(
                isLoading = false,
                isLoadingMore = false,
                error = "网络错误，请重试"
            )
        }
    }
}
