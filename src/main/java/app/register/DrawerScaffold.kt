package app.register

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.community.ui.FeedbackStates

/**
 * The registration form: account, nickname, password (with its strength) and confirmation, the image
 * captcha (tap it for a new one) and the terms checkbox. Registering signs the user in, so a
 * successful registration leaves through onLoginClick like the "go to login" link.
 */
@Composable
fun DrawerScaffold(
    state: AccountRegisterState,
    onUsernameChange: (String) -> Unit,
    onNicknameChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onCaptchaAnswerChange: (String) -> Unit,
    onRefreshCaptcha: () -> Unit,
    onAgreedToTermsChange: (Boolean) -> Unit,
    onRegisterClick: () -> Unit,
    onLoginClick: () -> Unit,
    onBackClick: () -> Unit,
    getPasswordStrength: (String) -> Int,
) {
    LaunchedEffect(state.registerSuccess) { if (state.registerSuccess) onLoginClick() }
    val focusManager = LocalFocusManager.current
    val next = KeyboardActions(onNext = MoveFocusDownAction(focusManager, 0))
    @Composable
    fun field(value: String, onChange: (String) -> Unit, label: String, error: String?, password: Boolean = false) =
        OutlinedTextField(
            value = value, onValueChange = onChange, modifier = Modifier.fillMaxWidth(),
            label = { Text(label) }, singleLine = true, isError = error != null,
            visualTransformation = if (password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = if (password) KeyboardType.Password else KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = next,
            supportingText = error?.let { { Text(it) } },
        )
    FeedbackStates.PageScaffold(title = "注册", onBack = onBackClick) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().imePadding().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            field(state.account, onUsernameChange, "账号", state.accountError)
            field(state.nickname, onNicknameChange, "昵称", state.nicknameError)
            field(state.password, onPasswordChange, "密码", state.passwordError, password = true)
            val strength = getPasswordStrength(state.password)
            if (strength > 0) {
                Text(
                    "密码强度：" + listOf("弱", "中", "强")[strength - 1],
                    style = MaterialTheme.typography.bodySmall,
                    color = if (strength == 1) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                )
            }
            field(state.confirmPassword, onConfirmPasswordChange, "确认密码", state.confirmPasswordError, password = true)
            CaptchaRow(state.captchaAnswer, onCaptchaAnswerChange, state.captchaError != null, state.isCaptchaLoading, state.captchaImageBase64, onRefreshCaptcha)
            state.captchaError?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
            Row(Modifier.clickable { onAgreedToTermsChange(!state.agreedToTerms) }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = state.agreedToTerms, onCheckedChange = onAgreedToTermsChange)
                Text("我已阅读并同意用户协议和隐私政策", style = MaterialTheme.typography.bodyMedium)
            }
            RegisterSlotRenderer(state, 1)()
            Button(onClick = onRegisterClick, modifier = Modifier.fillMaxWidth(), enabled = !state.isLoading) {
                RegisterSlotRenderer(state, 0)()
            }
            TextButton(onClick = onLoginClick, modifier = Modifier.align(Alignment.CenterHorizontally)) { Text("已有账号？去登录") }
        }
    }
}
