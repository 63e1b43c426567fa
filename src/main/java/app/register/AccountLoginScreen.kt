package app.register

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import account.forgotpassword.ForgotPasswordScreen
import app.navigation.BaseScreen
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * Login screen that wires the model's state and actions to the content and handles navigation.
 */
class AccountLoginScreen : BaseScreen() {

    @Composable
    override fun Content() {
        // Kept across recompositions, so the model and its state persist while this screen stays
        // in the stack.
        val model = rememberScreenModel { AccountLoginScreenModel() }
        // Throws if there is no navigator in the composition.
        val navController = LocalNavigator.currentOrThrow
        val state by model.state.collectAsState()
        ContentScaffold(
            state = state,
            onBackClick = { navigateBack(navController) },
            onAccountChange = model::updateAccount,
            onPasswordChange = model::updatePassword,
            onCaptchaAnswerChange = model::updateCaptchaAnswer,
            onRefreshCaptcha = model::refreshCaptcha,
            onLoginClick = model::login,
            onRegisterClick = { navController.push(RegisterScreen2()) },
            onForgotPasswordClick = { navController.push(ForgotPasswordScreen()) },
            onLoginSuccess = { popToRoot(navController) }
        )
    }

    private fun navigateBack(navigator: Navigator) {
        navigator.pop()
    }

    private fun popToRoot(navigator: Navigator) {
        // Removes every screen above the root.
        navigator.popUntilRoot()
    }
}
