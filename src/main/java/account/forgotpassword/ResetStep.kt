/*
 * Names the reset flow's steps and the events its screens send. The ResetAction enum also
 * implements ResetEvent, so button presses and field edits travel through the same callback.
 * Because ResetEvent is sealed, a when over it is exhaustive once it covers the four data classes
 * and ResetAction.
 */
package account.forgotpassword

/** The steps of the password reset flow, in order. */
enum class ResetStep { EmailInput, VerificationCodeInput, NewPasswordInput, Success }

/** What the forgot-password screen reports to [PasswordResetScreenModel.onEvent]: field edits and [ResetAction]s. */
sealed interface ResetEvent {
    /**
     * Each edit carries the field's whole new text, not a change to it.
     */
    data class EmailChanged(val email: String) : ResetEvent
    data class VerificationCodeChanged(val code: String) : ResetEvent
    data class NewPasswordChanged(val password: String) : ResetEvent
    data class ConfirmPasswordChanged(val password: String) : ResetEvent
}

/** The buttons of the flow. */
enum class ResetAction : ResetEvent { SendEmail, VerifyCode, ResetPassword, Back, Restart }
