/*
 * Suspend callback that writes a fixed securityMessage for the email request into the shared
 * screen state; if that update throws, the catch writes a fallback failure message instead.
 */
package app.account

import kotlinx.coroutines.flow.update

class SendEmailCodeLambda(
    private val email: String,
    private val screenModel: AccountScreenModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        try {
            "📧 发送邮箱验证码: $email".let {  }
            screenModel.mutableStateFlow.update {
                it.copy(securityMessage = "邮箱绑定接口已移除")
            }
        } catch (e: Exception) {
            screenModel.mutableStateFlow.update {
                it.copy(securityMessage = "发送失败，请稍后重试")
            }
        }
    }
}
