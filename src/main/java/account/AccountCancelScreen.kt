/*
 * Lays out a cancellation page whose checkbox row and red confirm button both act on one
 * AccountCancellationScreenModel, and the model's state flow drives what is shown. toggleAgreement
 * inverts agreedToTerms. confirmCancellation marks the request as loading and clears the old error
 * before calling cancelAccount. The button is enabled only while the terms are agreed and no
 * request is loading. Two LaunchedEffects watch errorMessage and cancellationSuccess, so the
 * snackbar reacts to what the model reports rather than to the click itself.
 */
package account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.community.ui.FeedbackStates
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * 注销账号: the terms to agree to and the confirm button over [AccountCancellationScreenModel]; its
 * result is told in a snackbar (StateLoadCoroutine for a failure, PopToRootCoroutine for success,
 * which then leaves for the root screen).
 */
class AccountCancelScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel ties the model to this screen instance, so the model and any request
        // it started survive recomposition.
        val model = rememberScreenModel { AccountCancellationScreenModel() }
        val state = model.state.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        // Keyed on errorMessage: a new message cancels the running effect and starts a fresh one,
        // while an equal message arriving again does not restart it.
        LaunchedEffect(state.value.errorMessage) { StateLoadCoroutine(state, snackbarHostState, model).run() }
        // A LaunchedEffect also runs once when the screen first composes, with the initial
        // cancellationSuccess value, and again each time that value changes.
        LaunchedEffect(state.value.cancellationSuccess) { PopToRootCoroutine(snackbarHostState, "账号已注销", navigator, state).run() }
        FeedbackStates.PageScaffold(title = "注销账号", onBack = { navigator.pop() }) { padding ->
            Box(Modifier.padding(padding).fillMaxSize()) {
                Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text("注销后，账号的资料、书架同步、钱包余额与社区内容将被永久删除，且无法恢复。", style = MaterialTheme.typography.bodyLarge)
                    // The whole row is the click target and the checkbox gets a null
                    // onCheckedChange, so a tap anywhere on the row, box included, reaches the one
                    // handler and the box only mirrors agreedToTerms.
                    Row(Modifier.fillMaxWidth().clickable(onClick = ZeroArgInvoker(model, 0) as () -> Unit), verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = state.value.agreedToTerms, onCheckedChange = null)
                        Text("我已阅读并同意注销须知")
                    }
                    // Disabled while isLoading, so a second tap cannot start another cancellation
                    // before the first one has finished.
                    Button(
                        onClick = ZeroArgInvoker(model, 1) as () -> Unit,
                        enabled = state.value.agreedToTerms && !state.value.isLoading,
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text("确认注销") }
                }
                // Inside the Box the host is drawn after the column and aligned to the bottom, so
                // snackbars overlay the page content.
                SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
            }
        }
    }

    companion object {
        @JvmStatic
        fun toggleAgreement(model: AccountCancellationScreenModel): Any {
            model.updateState { it.copy(agreedToTerms = !it.agreedToTerms) }
            return Unit
        }

        @JvmStatic
        fun confirmCancellation(model: AccountCancellationScreenModel): Any {
            model.updateState { it.copy(isLoading = true, errorMessage = null) }
            model.cancelAccount()
            return Unit
        }
    }
}
