/*
 * Finishes the reset flow with a simulated request: run waits two seconds, then moves the screen
 * model's shared state to Success and clears isLoading.
 */
package account.forgotpassword

import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * 密码重置Action类
 */
class ResetPasswordAction(
    private val scope: CoroutineScope,
    private val screenModel: PasswordResetScreenModel
) {
    suspend fun run() {
        try {
            delay(2000)
            screenModel.mutableStateFlow.update { 
                it.copy(isLoading = false, step = ResetStep.Success)
            }
            scope.logcat { "密码重置成功" }
        } catch (e: Exception) {
            // On an exception the step stays where it was; only isLoading is cleared and
            // passwordError gets a retry message.
            screenModel.mutableStateFlow.update { 
                it.copy(isLoading = false, passwordError = "重置失败，请稍后重试")
            }
            scope.logcat(LogPriority.WARN) { "密码重置失败\n${e.asLog()}" }
        }
    }
}
