/*
 * Shows the login screen on a Voyager navigator: it keeps an AccountLoginScreenModel for the
 * screen, collects its state and passes that state with callbacks to AccountLoginContent. Field
 * edits, captcha refresh and login go straight to the model. Back pops one screen, register pushes
 * RegisterScreen, forgot password pushes ForgotPasswordScreen, and a successful login pops back to
 * the root.
 */
package app.register

import account.forgotpassword.ForgotPasswordScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation.BaseScreen
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

class AccountLoginScreen : BaseScreen() {

    @Composable
    override fun Content() {
        // rememberScreenModel keeps one model for this screen across recompositions, so typed
        // input and the captcha survive redraws.
        val model = rememberScreenModel { AccountLoginScreenModel() }
        val navController = LocalNavigator.currentOrThrow
        val state by model.state.collectAsState()
        AccountLoginContent(
            state = state,
            onBackClick = { navigateBack(navController) },
            onAccountChange = model::updateAccount,
            onPasswordChange = model::updatePassword,
            onCaptchaAnswerChange = model::updateCaptchaAnswer,
            onRefreshCaptcha = model::refreshCaptcha,
            onLoginClick = model::login,
            onRegisterClick = { pushLoginScreen(navController) },
            onForgotPasswordClick = { pushHomeScreen(navController) },
            onLoginSuccess = { popToRoot(navController) }
        )
    }

    private fun navigateBack(navigator: Navigator) {
        navigator.pop()
    }

    private fun pushLoginScreen(navigator: Navigator) {
        navigator.push(RegisterScreen())
    }

    private fun pushHomeScreen(navigator: Navigator) {
        navigator.push(ForgotPasswordScreen())
    }

    /**
     * popUntilRoot drops every screen above the first, so the login flow leaves the back stack.
     */
    private fun popToRoot(navigator: Navigator) {
        navigator.popUntilRoot()
    }
}
