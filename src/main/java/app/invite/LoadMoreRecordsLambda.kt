/*
 * Loads no records; it only sets hasMoreRecords to false in the view model's current state.
 */
package app.invite

class LoadMoreRecordsLambda(
    private val viewModel: InviteViewModel,
) {
    fun invoke() {
        try {
            viewModel.mutableState.value = viewModel.mutableState.value.copy(hasMoreRecords = false)
        } catch (e: Exception) {
            // 加载更多失败时保持当前状态
        }
    }
}
