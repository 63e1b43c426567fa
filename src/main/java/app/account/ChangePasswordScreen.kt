/*
 * Shows the withdrawal password change form as a Voyager screen. The three fields, the message
 * text and its visibility flag live in remembered Compose state. The button launches
 * changePasswordCoroutine with all of them, plus the navigator and a live view of the model's
 * state. When the coroutine raises messageShown, the effect keyed on it starts
 * dismissDelayCoroutine, and the button stays disabled while the model reports isLoading.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.community.ui.FeedbackStates
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch

/**
 * 修改提现密码: the current, new and repeated password; 确认修改 runs changePasswordCoroutine, whose
 * message shows for two seconds (dismissDelayCoroutine).
 */
class ChangePasswordScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one model for this screen across recompositions.
        val model = rememberScreenModel { WithdrawPasswordScreenModel() }
        val uiState = model.state.collectAsState()
        // The coroutine reads the model's answer as soon as setWithdrawPassword returns, before a recomposition.
        val currentState = remember(model) { object : State<WithdrawPasswordState> { override val value get() = model.state.value } }
        // Tied to this composition, so a running change is cancelled when the screen leaves it.
        val scope = rememberCoroutineScope()
        val oldPassword = remember { mutableStateOf("") }
        val newPassword = remember { mutableStateOf("") }
        val confirmPassword = remember { mutableStateOf("") }
        val message = remember { mutableStateOf("") }
        val messageShown = remember { mutableStateOf(false) }
        // Keyed on the flag: becoming true starts the delay, and becoming false cancels a delay
        // still running.
        LaunchedEffect(messageShown.value) { if (messageShown.value) dismissDelayCoroutine(messageShown) }
        FeedbackStates.PageScaffold(title = "修改提现密码", onBack = { navigator.pop() }) { padding ->
            Column(Modifier.padding(padding).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                PasswordField("当前密码", oldPassword)
                PasswordField("新密码", newPassword)
                PasswordField("确认新密码", confirmPassword)
                // The click lambda comes from StringPairAction0 and is cast to () -> Unit; the
                // lambda inside ignores its two strings and reads the fields from their states.
                Button(
                    onClick = StringPairAction0({ _: String, _: String ->
                        scope.launch { changePasswordCoroutine(model, navigator, oldPassword, message, messageShown, newPassword, confirmPassword, currentState) }
                    }, oldPassword, newPassword, 0) as () -> Unit,
                    enabled = !uiState.value.isLoading,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("确认修改") }
                // While the flag is false the text is not drawn, whatever message holds.
                if (messageShown.value) Text(message.value, color = MaterialTheme.colorScheme.error)
            }
        }
    }

    /**
     * Masks input and keeps it on one line, and typing writes straight into the given state.
     */
    @Composable
    private fun PasswordField(label: String, value: MutableState<String>) = OutlinedTextField(
        value = value.value, onValueChange = { value.value = it }, label = { Text(label) }, singleLine = true,
        visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth(),
    )
}
