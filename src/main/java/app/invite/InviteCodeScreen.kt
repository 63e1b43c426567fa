/*
 * A Voyager screen where the user enters an invite code. It builds its screen model through
 * Injekt, collects the model's state, and keeps the typed code in a saveable string. Each
 * keystroke passes through a filter before it reaches that string. Submitting hands the code to
 * the model's submit, whose callback shows a toast with the message and leaves the screen on
 * success. The scaffold supplies an app bar with a back action and a snackbar host.
 */
package app.invite

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import eu.kanade.tachiyomi.util.system.toast
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@OptIn(ExperimentalMaterial3Api::class)
data object InviteCodeScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        // rememberScreenModel ties the model to this screen, so recomposition reuses the same
        // instance instead of building a new one.
        val screenModel = rememberScreenModel { InviteCodeScreenModel(Injekt.get()) }

        val state = screenModel.state.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        // rememberSaveable keeps the typed code across configuration changes; it starts empty.
        val code = rememberSaveable { mutableStateOf("") }


        AppScaffold(
            topBar = { scrollBehavior ->
                AppBar(
                    title = "填写邀请码",
                    navigateUp = { navigator.pop() },
                    scrollBehavior = scrollBehavior,
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = MaterialTheme.colorScheme.background,
        ) { paddingValues ->
            InviteCodeComposables.InviteCodeContent(
                state.value,
                code.value,
                { input ->
                    // Accept at most 8 characters, digits only
                    if (input.length <= 8 && input.all { it.isDigit() }) {
                        // For example, "1234" is stored, while "12a" is rejected and the previous
                        // value stays. A nine-digit paste is dropped whole rather than cut to
                        // eight.
                        code.value = input
                    }
                },
                { input ->
                    screenModel.submit(input) { success, message ->
                        context.toast(message)
                        // On failure the screen stays open so the user can correct the code.
                        if (success) {
                            navigator.pop()
                        }
                    }
                },
                Modifier.fillMaxSize().padding(paddingValues),
            )
        }
    }
}
