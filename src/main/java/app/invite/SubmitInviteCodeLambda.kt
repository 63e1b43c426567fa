/*
 * Submits nothing to any service. It sets inviteRules to true and isLoading to null, then stores a
 * fixed message in isLoading and calls onResult with false and that message. The catch path does
 * the same with a retry message, and finally always resets inviteRules to false.
 */
package app.invite

import android.util.Log
import callback.ResultCallback

class SubmitInviteCodeLambda(
    val screenModel: InviteCodeScreenModel2,
    val onResult: ResultCallback,
) {
    suspend fun invoke() {
        // 设置加载状态
        screenModel.mutableState.value =
            screenModel.mutableState.value.copy(inviteRules = true, isLoading = null)

        try {
            // 直接返回空响应，不实现任何接口
            screenModel.mutableState.value = screenModel.mutableState.value.copy(
                isLoading = "接口实现已移除",
            )
            onResult(false, "接口实现已移除")
        } catch (e: Exception) {
            Log.e("InviteCodeViewModel", "❌ 提交邀请码异常", e)
            screenModel.mutableState.value = screenModel.mutableState.value.copy(
                isLoading = "提交失败，请重试",
            )
            onResult(false, "提交失败，请重试")
        } finally {
            screenModel.mutableState.value =
                screenModel.mutableState.value.copy(inviteRules = false)
        }
    }
}
