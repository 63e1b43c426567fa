/*
 * Simulates sending a verification code: after two seconds run clears isLoading, moves to
 * VerificationCodeInput with resendCooldown at 60 and starts a per-second countdown of that field.
 * The passed state is only read for the email in the log; on failure emailError gets a retry
 * message and the step stays.
 */
package account.forgotpassword

import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import cafe.adriel.voyager.core.model.screenModelScope

/**
 * 发送验证码Action类
 */
class SendVerificationCodeAction(
    private val scope: CoroutineScope,
    private val screenModel: PasswordResetScreenModel,
    private val state: AccountForgotPasswordState
) {
    suspend fun run() {
        try {
            delay(2000)
            screenModel.mutableStateFlow.update { 
                it.copy(
                    isLoading = false, 
                    step = ResetStep.VerificationCodeInput,
                    resendCooldown = 60
                )
            }
            
            // 启动重发冷却倒计时
            screenModel.screenModelScope.launch {
                // The countdown is launched on screenModelScope, so run returns without waiting
                // for it; starting from 60 it publishes 59, 58 and so on down to 0, one second
                // apart, then stops.
                var remaining = screenModel.mutableStateFlow.value.resendCooldown
                while (remaining > 0) {
                    delay(1000)
                    remaining--
                    screenModel.mutableStateFlow.update { 
                        it.copy(resendCooldown = remaining)
                    }
                }
            }
            
            scope.logcat { "验证码发送成功，邮箱：${state.email}" }
        } catch (e: Exception) {
            screenModel.mutableStateFlow.update {
                it.copy(isLoading = false, emailError = "发送失败，请稍后重试")
            }
            scope.logcat(LogPriority.WARN) { "发送验证码失败\n${e.asLog()}" }
        }
    }
}
