/*
 * Draws the four pages of a password-reset flow on one shared scaffold and reports every input as
 * a ResetEvent through a single onEvent callback. The pages hold no state of their own beyond what
 * AccountForgotPasswordState passes in. Page gives each step a titled scaffold whose column
 * scrolls and makes room for the keyboard. Field ties a text box to its error text and keyboard
 * type. ActionButton takes its label from ButtonLabelContent, and every action button is disabled
 * while state.isLoading is set.
 */
package account.forgotpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.community.ui.FeedbackStates

/** The buttons of the reset form; each has its own label in [ButtonLabelContent]. */
enum class ButtonAction { SEND_CODE, VERIFY, RESET_PASSWORD, RESEND }

/** The steps of [ForgotPasswordScreen]: email, verification code, new password and the final notice. */
object AuthScreens {
    /**
     * The modifier order matters. Scaffold padding comes first, then the fill, then imePadding to
     * lift the content above the keyboard, then verticalScroll so fields pushed off screen stay
     * reachable, and the 24dp padding last so it scrolls with the content.
     */
    @Composable
    private fun Page(onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
        FeedbackStates.PageScaffold(title = "找回密码", onBack = onBack) { padding ->
            Column(
                Modifier.padding(padding).fillMaxSize().imePadding().verticalScroll(rememberScrollState()).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = content,
            )
        }

    /**
     * A non-null last marks the form's final field: the keyboard shows Done and
     * KeyboardActionsHandler is given that action, the focus manager and onEvent. A null last
     * shows Next with the default actions. A non-null error turns the field red and fills the
     * supporting text, while a null error leaves no supporting slot. The Password type also masks
     * the input.
     */
    @Composable
    private fun Field(value: String, onChange: (String) -> Unit, label: String, error: String?, type: KeyboardType, last: ButtonAction?, onEvent: (ResetEvent) -> Unit) {
        val focusManager = LocalFocusManager.current
        OutlinedTextField(
            value = value, onValueChange = onChange, modifier = Modifier.fillMaxWidth(),
            label = { Text(label) }, singleLine = true, isError = error != null,
            supportingText = error?.let { { Text(it) } },
            visualTransformation = if (type == KeyboardType.Password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = type, imeAction = if (last != null) ImeAction.Done else ImeAction.Next),
            keyboardActions = if (last != null) KeyboardActions(onDone = KeyboardActionsHandler(last, focusManager, onEvent)) else KeyboardActions.Default,
        )
    }

    /**
     * The label is built from the action and the current state, and invoke() is called on that
     * ButtonLabelContent inside the button's content.
     */
    @Composable
    private fun ActionButton(action: ButtonAction, state: AccountForgotPasswordState, enabled: Boolean, onClick: () -> Unit) =
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth(), enabled = enabled) {
            with(ButtonLabelContent(action, state)) { invoke() }
        }

    /** Step 1: the account's email; back leaves the screen through [action]. */
    @Composable
    fun showVerificationScreen(state: AccountForgotPasswordState, onEvent: (ResetEvent) -> Unit, action: () -> Unit) = Page(action) {
        Text("请输入注册时绑定的邮箱，我们将向其发送验证码", style = MaterialTheme.typography.bodyMedium)
        Field(state.email, { onEvent(ResetEvent.EmailChanged(it)) }, "邮箱", state.emailError, KeyboardType.Email, ButtonAction.SEND_CODE, onEvent)
        // Sending the code is blocked only by isLoading. The email field's Done key is handed
        // SEND_CODE through Field as well.
        ActionButton(ButtonAction.SEND_CODE, state, !state.isLoading) { onEvent(ResetAction.SendEmail) }
    }

    /** Step 2: the six-character code sent to the email; resend is allowed once the cooldown ends. */
    @Composable
    fun showSignInScreen(state: AccountForgotPasswordState, onEvent: (ResetEvent) -> Unit, onResendCode: () -> Unit) = Page({ onEvent(ResetAction.Back) }) {
        // From here on, back sends ResetAction.Back to the model instead of leaving the screen,
        // which differs from step 1 and the final page.
        Text("验证码已发送至 ${state.email}", style = MaterialTheme.typography.bodyMedium)
        Field(state.verificationCode, { onEvent(ResetEvent.VerificationCodeChanged(it)) }, "验证码", state.verificationError, KeyboardType.Number, ButtonAction.VERIFY, onEvent)
        ActionButton(ButtonAction.VERIFY, state, !state.isLoading) { onEvent(ResetAction.VerifyCode) }
        // Resend needs no request in flight and resendCooldown at zero or below. For example, a
        // cooldown of 30 keeps it disabled and 0 enables it. It calls onResendCode rather than
        // sending a ResetEvent.
        TextButton(onClick = onResendCode, enabled = !state.isLoading && state.resendCooldown <= 0, modifier = Modifier.align(Alignment.CenterHorizontally)) {
            with(ButtonLabelContent(ButtonAction.RESEND, state)) { invoke() }
        }
    }

    /** Step 3: the new password twice. */
    @Composable
    fun showPasswordField(state: AccountForgotPasswordState, onEvent: (ResetEvent) -> Unit) = Page({ onEvent(ResetAction.Back) }) {
        // Only the confirm field passes a last action. Done on that field submits, while the
        // new-password field shows Next.
        Field(state.newPassword, { onEvent(ResetEvent.NewPasswordChanged(it)) }, "新密码", state.passwordError, KeyboardType.Password, null, onEvent)
        Field(state.confirmPassword, { onEvent(ResetEvent.ConfirmPasswordChanged(it)) }, "确认新密码", state.confirmPasswordError, KeyboardType.Password, ButtonAction.RESET_PASSWORD, onEvent)
        ActionButton(ButtonAction.RESET_PASSWORD, state, !state.isLoading) { onEvent(ResetAction.ResetPassword) }
    }

    /** Last step: the password was reset; [action] goes back to login. */
    @Composable
    fun showActionButton(action: () -> Unit) = Page(action) {
        Text("密码重置成功", style = MaterialTheme.typography.titleLarge, modifier = Modifier.align(Alignment.CenterHorizontally))
        Text("请使用新密码登录", style = MaterialTheme.typography.bodyMedium, modifier = Modifier.align(Alignment.CenterHorizontally))
        // Like step 1's back, this leaves through the caller's callback rather than through an
        // event.
        Button(onClick = action, modifier = Modifier.fillMaxWidth()) { Text("返回登录") }
    }
}
