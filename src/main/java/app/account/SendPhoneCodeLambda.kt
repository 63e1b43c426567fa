/*
 * Suspend callback that writes a fixed securityMessage for the phone request into the shared
 * screen state; if that update throws, the catch writes a fallback failure message instead.
 */
package app.account

import kotlinx.coroutines.flow.update

class SendPhoneCodeLambda(
    private val phone: String,
    private val screenModel: AccountScreenModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        try {
            "📱 发送手机验证码: $phone".let {  }
            screenModel.mutableStateFlow.update {
                it.copy(securityMessage = "手机号绑定接口已移除")
            }
        } catch (e: Exception) {
            screenModel.mutableStateFlow.update {
                it.copy(securityMessage = "发送失败，请稍后重试")
            }
        }
    }
}
