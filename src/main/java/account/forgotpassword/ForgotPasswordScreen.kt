/*
 * Voyager screen that drives the password-reset flow from state. It gets a
 * PasswordResetScreenModel from Injekt, collects its state flow, and renders one AuthScreens view
 * for each ResetStep, sending user events to screenModel.onEvent. Moving between steps happens
 * only by recomposing on new state, because this screen never sets the step itself.
 */
package account.forgotpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class ForgotPasswordScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow

        // 使用ScreenModelStore获取
        val screenModel = rememberScreenModel { Injekt.get<PasswordResetScreenModel>() }

        // The delegated read subscribes to the flow, so each new state recomposes the screen and
        // re-evaluates the step below.
        val state by screenModel.state.collectAsState()

        when (state.step) {
            ResetStep.EmailInput -> {
                // Both the first step and Success leave by popping this screen off the navigator.
                AuthScreens.showVerificationScreen(
                    state = state, onEvent = screenModel::onEvent,
                    action = {
                        navigator.pop()
                    }
                )
            }

            ResetStep.VerificationCodeInput -> {
                AuthScreens.showSignInScreen(
                    state = state,
                    onEvent = screenModel::onEvent,
                    onResendCode = screenModel::sendVerificationEmail,
                )
            }

            ResetStep.NewPasswordInput -> {
                AuthScreens.showPasswordField(
                    state = state,
                    onEvent = screenModel::onEvent
                )
            }

            ResetStep.Success -> {
                AuthScreens.showActionButton(
                    action = {
                        navigator.pop()
                    },
                )
            }
        }
    }
}
