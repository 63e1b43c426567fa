/*
 * Keeps the withdrawal password form's loading, error and success flags, and the helper that
 * toggles the form's message.
 */
package app.account

import androidx.compose.runtime.MutableState
import cafe.adriel.voyager.core.model.StateScreenModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** The withdrawal password form's state; changePasswordCoroutine checks the input and calls [setWithdrawPassword]. */
class WithdrawPasswordScreenModel : StateScreenModel<WithdrawPasswordState>(WithdrawPasswordState(isLoading = false, error = null, success = false)) {
    /**
     * The app has no withdrawal password API (it was removed, see ClearWithdrawPasswordLambda), so
     * the change is refused with that reason.
     */
    suspend fun setWithdrawPassword(oldPassword: String, newPassword: String): Boolean {
        // isLoading is true only until the second update, and any earlier error is cleared in the
        // meantime.
        mutableState.update { it.copy(isLoading = true, error = null) }
        withContext(Dispatchers.IO) {
            mutableState.update { it.copy(isLoading = false, error = "提现密码接口已移除", success = false) }
        }
        // Every call returns false after setting the error.
        return false
    }
}

/** Shows or hides the form's message. */
internal fun setErrorFlag(dialogState: MutableState<Boolean>, shown: Boolean) {
    dialogState.value = shown
}
