/*
 * Shows the registration form by keeping one RegisterScreenModel for this screen and collecting
 * its state. It hands that state, plus the model's update, captcha, register and password-strength
 * methods, to DrawerScaffold. Navigation stays here rather than in the model: login returns to the
 * root screen and back removes only this screen.
 */
package app.register

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.navigation.BaseScreen

class RegisterScreen2 : BaseScreen() {
    @Composable
    override fun Content() {
        // rememberScreenModel keeps the same model across recompositions for as long as this
        // screen is on the navigator stack, so typed input survives redraws.
        val screenModel = rememberScreenModel { RegisterScreenModel() }
        val navigator = LocalNavigator.currentOrThrow
        // Delegating with `by` makes each new state emission recompose Content and pass the fresh
        // snapshot to DrawerScaffold.
        val state by screenModel.state.collectAsState()

        DrawerScaffold(
            state = state,
            onUsernameChange = screenModel::updateAccount,
            onNicknameChange = screenModel::updateNickname,
            onPasswordChange = screenModel::updatePassword,
            onConfirmPasswordChange = screenModel::updateConfirmPassword,
            onCaptchaAnswerChange = screenModel::updateCaptchaAnswer,
            onRefreshCaptcha = screenModel::refreshCaptcha,
            onAgreedToTermsChange = screenModel::updateAgreedToTerms,
            onRegisterClick = screenModel::register,
            onLoginClick = { navigator.popUntilRoot() },
            onBackClick = { navigator.pop() },
            getPasswordStrength = screenModel::getPasswordStrength
        )
    }
}

/** The name AccountLoginScreen pushes for registration. */
typealias RegisterScreen = RegisterScreen2
