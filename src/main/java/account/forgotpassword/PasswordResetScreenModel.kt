/*
 * Runs a multi-step password reset flow by turning ResetEvent values into updates of one state
 * flow. Field edits store the new text and clear only that field's error. Submit actions check a
 * snapshot of the state, set isLoading, then launch an action object in screenModelScope. That
 * object is handed the model so it can write state through mutableStateFlow. Back moves the step
 * one place earlier, and Restart replaces everything with a default state.
 */
package account.forgotpassword

import android.util.Patterns
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PasswordResetScreenModel(initialState: AccountForgotPasswordState) :
    StateScreenModel<AccountForgotPasswordState>(initialState) {

    // Gives the action classes in this package write access to the state.
    internal val mutableStateFlow: MutableStateFlow<AccountForgotPasswordState>
        get() = mutableState

    fun onEvent(event: ResetEvent) {
        when (event) {
            is ResetEvent.EmailChanged -> {
                mutableState.update { it.copy(email = event.email, emailError = null) }
            }
            is ResetEvent.VerificationCodeChanged -> {
                mutableState.update { it.copy(verificationCode = event.code, verificationError = null) }
            }
            is ResetEvent.NewPasswordChanged -> {
                mutableState.update { it.copy(newPassword = event.password, passwordError = null) }
            }
            is ResetEvent.ConfirmPasswordChanged -> {
                mutableState.update { it.copy(confirmPassword = event.password, confirmPasswordError = null) }
            }
            // Uses the same email check as a direct call to sendVerificationEmail.
            ResetAction.SendEmail -> {
                sendVerificationEmail()
            }
            ResetAction.VerifyCode -> {
                // The snapshot taken here is what passes validation and what the launched action
                // receives, even if the user edits fields afterwards.
                val stateSnapshot = mutableState.value
                // Checks only the length, so "12345" sets the error and launches nothing, while
                // any six characters pass.
                if (stateSnapshot.verificationCode.length != 6) {
                    mutableState.update { it.copy(verificationError = "请输入6位验证码") }
                    return
                }
                mutableState.update { it.copy(isLoading = true) }
                screenModelScope.launch { VerifyCodeAction(this, stateSnapshot, this@PasswordResetScreenModel).run() }
            }
            ResetAction.ResetPassword -> {
                val stateSnapshot = mutableState.value
                // Exactly 6 characters passes. The match check runs only after this passes, so one
                // attempt shows at most one of the two errors.
                if (stateSnapshot.newPassword.length < 6) {
                    mutableState.update { it.copy(passwordError = "密码长度至少6位") }
                    return
                }
                if (stateSnapshot.newPassword != stateSnapshot.confirmPassword) {
                    mutableState.update { it.copy(confirmPasswordError = "两次输入的密码不一致") }
                    return
                }
                mutableState.update { it.copy(isLoading = true) }
                screenModelScope.launch { ResetPasswordAction(this, this@PasswordResetScreenModel).run() }
            }
            ResetAction.Back -> {
                // EmailInput and any other step map to null, so Back leaves the state untouched.
                val nextStep = when (mutableState.value.step) {
                    ResetStep.VerificationCodeInput -> ResetStep.EmailInput
                    ResetStep.NewPasswordInput -> ResetStep.VerificationCodeInput
                    ResetStep.Success -> ResetStep.NewPasswordInput
                    else -> null
                }
                nextStep?.let { step ->
                    mutableState.update {
                        // Entered values are kept, and emailError is not cleared.
                        it.copy(
                            step = step,
                            verificationError = null,
                            passwordError = null,
                            confirmPasswordError = null
                        )
                    }
                }
            }
            ResetAction.Restart -> {
                // Discards all input and errors, including any isLoading flag.
                mutableState.update { AccountForgotPasswordState() }
            }
        }
    }

    fun sendVerificationEmail() {
        val stateSnapshot = mutableState.value
        // The empty check runs before the pattern match; either failure sets emailError and
        // launches nothing.
        if (stateSnapshot.email.isEmpty() ||
            !Patterns.EMAIL_ADDRESS.matcher(stateSnapshot.email).matches()
        ) {
            mutableState.update { it.copy(emailError = "请输入有效的邮箱地址") }
            return
        }
        mutableState.update { it.copy(isLoading = true) }
        screenModelScope.launch { SendVerificationCodeAction(this, this@PasswordResetScreenModel, stateSnapshot).run() }
    }
}
