/*
 * Maps the keyboard's IME action to a reset action. It first clears focus when a focus manager is
 * present, then sends SendEmail for SEND_CODE, ResetPassword for RESET_PASSWORD, and VerifyCode
 * for any other button action, RESEND included.
 */
package account.forgotpassword

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class KeyboardActionsHandler(
    private val currentAction: ButtonAction,
    private val focusManager: FocusManager?,
    private val onAction: (ResetAction) -> Unit
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        when (currentAction) {
            ButtonAction.SEND_CODE -> {
                focusManager?.clearFocus()
                onAction(ResetAction.SendEmail)
            }

            ButtonAction.RESET_PASSWORD -> {
                focusManager?.clearFocus()
                onAction(ResetAction.ResetPassword)
            }

            else -> {
                focusManager?.clearFocus()
                onAction(ResetAction.VerifyCode)
            }
        }
    }
}
