/*
 * Runs email binding against the shared state: it sets the in-progress flag, clears the old error,
 * then records that the email binding interface was removed.
 */
package app.account

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * 绑定邮箱
 */
suspend fun onBindEmail(mutableState: MutableStateFlow<SecurityState>, email: String) {
    try {
        mutableState.update {
            it.copy(isProcessingBinding = true, bindingError = null)
        }
        "📧 开始绑定邮箱: $email"
        // 绑定接口已移除，只给出提示
        mutableState.update {
            it.copy(
                bindingError = "邮箱绑定接口已移除"
            )
        }
    } catch (e: Exception) {
        // An exception in the steps above leaves a generic retry message instead.
        mutableState.update {
            it.copy(
                bindingError = "绑定失败，请稍后重试"
            )
        }
    } finally {
        // The finally block makes sure isProcessingBinding drops back to false on every exit path.
        mutableState.update {
            it.copy(isProcessingBinding = false)
        }
    }
}
