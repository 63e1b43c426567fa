package app.register

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.community.ui.FeedbackStates

/**
 * The login form: account, password and the image captcha (tap it for a new one). onLoginSuccess
 * runs once the state reports a successful login.
 */
@Composable
fun AccountLoginContent(
    state: AccountLoginState,
    onBackClick: () -> Unit,
    onAccountChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onCaptchaAnswerChange: (String) -> Unit,
    onRefreshCaptcha: () -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    onLoginSuccess: () -> Unit,
) {
    LaunchedEffect(state.loginSuccess) { if (state.loginSuccess) onLoginSuccess() }
    FeedbackStates.PageScaffold(title = "登录", onBack = onBackClick) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().imePadding().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedTextField(
                value = state.account, onValueChange = onAccountChange, modifier = Modifier.fillMaxWidth(),
                label = { Text("账号") }, singleLine = true, isError = state.accountError != null,
                supportingText = state.accountError?.let { { Text(it) } },
            )
            OutlinedTextField(
                value = state.password, onValueChange = onPasswordChange, modifier = Modifier.fillMaxWidth(),
                label = { Text("密码") }, singleLine = true, isError = state.passwordError != null,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                supportingText = state.passwordError?.let { { Text(it) } },
            )
            CaptchaRow(state.captchaAnswer, onCaptchaAnswerChange, state.captchaError != null, state.isCaptchaLoading, state.captchaImageBase64, onRefreshCaptcha)
            (state.captchaError ?: state.error)?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            Button(onClick = onLoginClick, modifier = Modifier.fillMaxWidth(), enabled = !state.isLoading) {
                if (state.isLoading) FeedbackStates.LoadingState("登录中…") else Text("登录")
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = onRegisterClick) { Text("注册账号") }
                TextButton(onClick = onForgotPasswordClick) { Text("忘记密码") }
            }
        }
    }
}

/**
 * The captcha answer field beside the captcha image, which is tapped for a new one. The image comes
 * as base64 PNG, possibly as a data URL; an undecodable image shows as text.
 */
@Composable
internal fun CaptchaRow(
    answer: String,
    onAnswerChange: (String) -> Unit,
    isError: Boolean,
    isLoading: Boolean,
    imageBase64: String,
    onRefresh: () -> Unit,
) {
    val captcha = remember(imageBase64) {
        runCatching {
            val bytes = Base64.decode(imageBase64.substringAfter("base64,"), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
        }.getOrNull()
    }
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            value = answer, onValueChange = onAnswerChange, modifier = Modifier.weight(1f),
            label = { Text("验证码") }, singleLine = true, isError = isError,
        )
        Box(Modifier.size(120.dp, 48.dp).clickable(enabled = !isLoading, onClick = onRefresh), contentAlignment = Alignment.Center) {
            when {
                isLoading -> CircularProgressIndicator(Modifier.size(24.dp))
                captcha != null -> Image(captcha, contentDescription = "验证码", modifier = Modifier.fillMaxSize())
                else -> Text("点击刷新", color = MaterialTheme.colorScheme.primary)
            }
        }
    }
}
