/*
 * Shows the withdrawal form inside a scaffold whose app bar navigates back, and opens a result
 * dialog when the screen model reports a success or error message. Data flows one way: the model's
 * state is collected and handed to WithdrawalContent, and user events go back through
 * model.handleEvent. A keyed effect copies each new message into remembered flags and text, and
 * the dialog reads only those, so closing it changes local state and leaves the model's messages
 * as they were.
 */
package app.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.AppBarComponents.AppBar
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import app.components.AppScaffold
import androidx.compose.material.icons.filled.Warning

/**
 * As a singleton it keeps no per-visit state; everything lives in values remembered inside
 * Content.
 */
@OptIn(ExperimentalMaterial3Api::class)
data object WithdrawalScreen : Screen {

    /**
     * These accessors read and write MutableState values, so a write recomposes every reader, such
     * as the dialog below.
     */
    private fun readFlag(stateFlag: MutableState<Boolean>): Boolean = stateFlag.value

    private fun setFlag(stateFlag: MutableState<Boolean>, value: Boolean) {
        stateFlag.value = value
    }

    private fun readText(text: MutableState<String>): String = text.value

    private fun writeText(text: MutableState<String>, value: String) {
        text.value = value
    }

    /**
     * Reads any boolean flag; here it is applied only to showConfirmDialog, to choose success or
     * warning styling.
     */
    private fun isLoading(stateFlag: MutableState<Boolean>): Boolean = stateFlag.value

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The model is created once and kept across recompositions for this screen's lifetime.
        val model = rememberScreenModel { WalletScreenModel2() }
        // This flag decides whether the result dialog is shown; showConfirmDialog marks a success
        // message and withdrawalAmountText holds the dialog's body text. They use plain remember,
        // so all three reset if the activity is recreated.
        val withdrawalLoadingState = remember { mutableStateOf(false) }
        val withdrawalAmountText = remember { mutableStateOf("") }
        val showConfirmDialog = remember { mutableStateOf(false) }

        // The screen recomposes each time the model's state emits.
        val withdrawalState by model.state.collectAsState()

        // Shows the result dialog whenever the screen model reports a new message
        LaunchedEffect(withdrawalState.successMessage, withdrawalState.errorMessage) {
            val successMessage = withdrawalState.successMessage
            val errorMessage = withdrawalState.errorMessage
            // Success wins when both messages are set at once, and when both are null the effect
            // leaves the dialog as it was. For example, a non-null successMessage sets the text,
            // sets the success flag to true and shows the dialog.
            if (successMessage != null) {
                writeText(withdrawalAmountText, successMessage)
                setFlag(showConfirmDialog, true)
                setFlag(withdrawalLoadingState, true)
            } else if (errorMessage != null) {
                writeText(withdrawalAmountText, errorMessage)
                // The error path clears the success flag so the icon, title and button switch to
                // warning styling.
                setFlag(showConfirmDialog, false)
                setFlag(withdrawalLoadingState, true)
            }
        }

        AppScaffold(
            topBar = { scrollBehavior ->
                AppBar(
                    title = "申请提现",
                    navigateUp = { navigator.pop() },
                    scrollBehavior = scrollBehavior,
                )
            },
            containerColor = MaterialTheme.colorScheme.background,
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                // Events from the form go straight to the model, and results come back through
                // withdrawalState.
                WithdrawalContent(withdrawalState, model::handleEvent, Modifier.fillMaxSize())
            }
        }

        // Closing the dialog only clears this local flag. Because the effect is keyed on the
        // message values, the same message will not reopen it until the model changes one of them.
        if (readFlag(withdrawalLoadingState)) {
            AlertDialog(
                onDismissRequest = { setFlag(withdrawalLoadingState, false) },
                confirmButton = {
                    TextButton(
                        onClick = { setFlag(withdrawalLoadingState, false) },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = if (isLoading(showConfirmDialog)) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.onSurface
                            },
                        ),
                        content = dialogConfirmButtonContent,
                    )
                },
                icon = {
                    Icon(
                        imageVector = if (isLoading(showConfirmDialog)) Icons.Filled.CheckCircle else Icons.Filled.Warning,
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        tint = if (showConfirmDialog.value) {
                            // The icon tint reads the flag directly but follows the same rule as
                            // the isLoading checks: primary for success and the error colour for
                            // warnings.
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.error
                        },
                    )
                },
                title = {
                    Text(
                        text = if (isLoading(showConfirmDialog)) "提交成功" else "提示",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge,
                    )
                },
                text = {
                    Text(
                        text = withdrawalAmountText.value,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                },
                shape = MaterialTheme.shapes.large,
                containerColor = MaterialTheme.colorScheme.surface,
                tonalElevation = 2.dp,
            )
        }
    }
}
