/*
 * Checks the entered code after a one-second simulated wait and, in every outcome, clears
 * isLoading on the shared screen-model state.
 */
package account.forgotpassword

import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * 验证码验证Action类
 */
class VerifyCodeAction(
    private val scope: CoroutineScope,
    private val state: AccountForgotPasswordState,
    private val screenModel: PasswordResetScreenModel
) {
    suspend fun run() {
        try {
            delay(1000)
            
            // 模拟验证码验证逻辑
            if (state.verificationCode == "123456") {
                // Only an exact match of state.verificationCode with the compared literal advances
                // to NewPasswordInput; the code is read from the snapshot passed at construction,
                // not from the flow's current value.
                screenModel.mutableStateFlow.update { 
                    it.copy(isLoading = false, step = ResetStep.NewPasswordInput)
                }
            } else {
                // Any other input, including empty, keeps the step and sets verificationError.
                screenModel.mutableStateFlow.update { 
                    it.copy(isLoading = false, verificationError = "验证码错误，请重新输入")
                }
            }
        } catch (e: Exception) {
            screenModel.mutableStateFlow.update { 
                it.copy(isLoading = false, verificationError = "验证失败，请稍后重试")
            }
            scope.logcat(LogPriority.WARN) { "验证码验证失败\n${e.asLog()}" }
        }
    }
}
