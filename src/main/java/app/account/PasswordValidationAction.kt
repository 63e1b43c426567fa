/*
 * Acts as a click handler for a password form. It writes the first failing check to errorState.
 * When both checks pass, it clears errorState and calls onSubmit with the optional old password
 * and the new one.
 */
package app.account

import androidx.compose.runtime.MutableState

internal class PasswordValidationAction(
    private val onSubmit: (String?, String) -> Unit,
    private val hasOldPassword: Boolean,
    private val newPasswordState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val confirmPasswordState: MutableState<String>,
    private val oldPasswordState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        when {
            // Length is tested first, so a 5-character pair that also differs reports only the
            // length message.
            newPasswordState.value.length < 6 -> errorState.value = "密码长度不能少于6位"
            newPasswordState.value != confirmPasswordState.value -> errorState.value = "两次输入的密码不一致"
            else -> {
                errorState.value = null
                // The current password is passed only when hasOldPassword is true; otherwise
                // onSubmit gets null.
                val currentPwd = if (hasOldPassword) oldPasswordState.value else null
                onSubmit(currentPwd, newPasswordState.value)
            }
        }
    }
}
