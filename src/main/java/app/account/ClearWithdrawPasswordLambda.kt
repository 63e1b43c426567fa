/*
 * Suspend callback that marks the screen state as loading and clears the previous
 * withdraw-password message, then writes a fixed message; if an update throws, a failure message
 * is written instead.
 */
package app.account

import kotlinx.coroutines.flow.update

class ClearWithdrawPasswordLambda(
    private val screenModel: AccountScreenModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        try {
                screenModel.mutableStateFlow.update { it.copy(isLoading = true, setWithdrawPasswordMessage = null) }
                screenModel.mutableStateFlow.update {
                    it.copy(setWithdrawPasswordMessage = "提现密码接口已移除")
                }
        } catch (e: Exception) {
            screenModel.mutableStateFlow.update {
                it.copy(setWithdrawPasswordMessage = "设置失败，请稍后重试")
            }
        } finally {
            // Runs after success or failure alike, so isLoading never stays true once the call
            // ends.
            screenModel.mutableStateFlow.update { it.copy(isLoading = false) }
        }
    }
}
