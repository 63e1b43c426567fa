/*
 * Checks the old, new and confirm password fields in order and stops at the first failure, setting
 * a message and raising the dialog flag. Only when all checks pass does it call
 * model.setWithdrawPassword. On success it shows a confirmation, waits 1.5 seconds and pops the
 * screen.
 */
package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cafe.adriel.voyager.navigator.Navigator

internal suspend fun changePasswordCoroutine(
    model: WithdrawPasswordScreenModel,
    navigator: Navigator,
    oldPasswordState: MutableState<String>,
    messageState: MutableState<String>,
    dialogState: MutableState<Boolean>,
    newPasswordState: MutableState<String>,
    confirmPasswordState: MutableState<String>,
    uiState: State<WithdrawPasswordState>,
) {
    if (oldPasswordState.value.isEmpty()) {
        messageState.value = "请输入当前密码"
        setErrorFlag(dialogState, true)
        return
    }

    if (newPasswordState.value.isEmpty()) {
        messageState.value = "请输入新密码"
        setErrorFlag(dialogState, true)
        return
    }

    if (confirmPasswordState.value.isEmpty()) {
        messageState.value = "请确认新密码"
        setErrorFlag(dialogState, true)
        return
    }

    // Mismatch is checked before length, so "abc" against "abd" reports the mismatch, not the
    // short length.
    if (newPasswordState.value != confirmPasswordState.value) {
        messageState.value = "两次输入的密码不一致"
        setErrorFlag(dialogState, true)
        return
    }

    if (newPasswordState.value.length < 6) {
        messageState.value = "密码长度不能少于6位"
        setErrorFlag(dialogState, true)
        return
    }

    val success = model.setWithdrawPassword(
        oldPassword = oldPasswordState.value,
        newPassword = newPasswordState.value
    )

    if (!success) {
        // The error from uiState is shown when set; a generic failure message is used when it is
        // null.
        messageState.value = uiState.value.error ?: "密码修改失败"
        setErrorFlag(dialogState, true)
    } else {
        messageState.value = "密码修改成功"
        // Success also raises the flag through setErrorFlag(true), so one dialog shows both errors
        // and the confirmation.
        setErrorFlag(dialogState, true)
        // The 1500 ms pause keeps the message on screen before navigator.pop() leaves.
        kotlinx.coroutines.delay(1500)
        navigator.pop()
    }
}
