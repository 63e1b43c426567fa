/*
 * Shows the account security page inside a shared page scaffold whose back action pops the
 * navigator. Content gets an AccountScreenModel for this screen, collects its state flow and hands
 * the current SecurityState to renderSecurityContent. renderSecurityContent forwards that state to
 * StringResources.securityContent together with callbacks that call the model, push
 * AccountCancelScreen or copy the short ID to the clipboard.
 */
package app.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.community.ui.FeedbackStates
import account.AccountCancelScreen
import accountui.StringResources

/**
 * 账户安全页面
 */
object AccountSecurityScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one model for this screen while it stays in the navigator, so
        // state outlives recomposition; the factory lambda runs only when no model exists yet.
        val screenModel: AccountScreenModel =
            rememberScreenModel { AccountScreenModel() }
        // Delegated read: each new SecurityState the model emits recomposes this content with that
        // value.
        val securityState by screenModel.state.collectAsState()
        val context = LocalContext.current
        FeedbackStates.PageScaffold(
            title = "账户安全",
            onBack = remember(navigator) { { navigator.pop() } }
        ) { paddingValues ->
            renderSecurityContent(
                screenModel = screenModel,
                context = context,
                navigator = navigator,
                state = securityState,
                paddingValues = paddingValues
            )
        }
    }
}

@Composable
private fun renderSecurityContent(
    screenModel: AccountScreenModel,
    context: Context,
    navigator: Navigator,
    state: SecurityState,
    paddingValues: PaddingValues
) {
    // Each callback is remembered with its target as key, so securityContent gets the same lambda
    // instances on every recomposition until screenModel, context or navigator changes.
    StringResources.securityContent(
        state = state,
        screenModel = screenModel,
        onItemClick = remember(context) { { shortId: String -> copyUserId(context, shortId) } },
        onBindingClick = remember(screenModel) { screenModel::onBindingClick },
        onDismissDialog = remember(screenModel) { { screenModel.dismissDialog() } },
        onCancelAccount = remember(navigator) { { navigator.push(AccountCancelScreen()) } },
        onHideUnbindDialog = remember(screenModel) { screenModel::hideUnbindDialog },
        onConfirmUnbind = remember(screenModel) { screenModel::confirmUnbind },
        onRetry = remember(screenModel) { screenModel::retry },
        onClearError = remember(screenModel) { screenModel::clearError },
        modifier = Modifier.padding(paddingValues)
    )
}

/**
 * Puts shortId on the system clipboard as a plain text clip labelled 用户ID, replacing the current
 * primary clip.
 */
private fun copyUserId(context: Context, shortId: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("用户ID", shortId)
    clipboard.setPrimaryClip(clip)
    "📋 用户ID已复制: $shortId"
}
