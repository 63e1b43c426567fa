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
        val screenModel = rememberScreenModel { Injekt.get<AccountForgotPasswordViewModel>() }

        val state by screenModel.state.collectAsState()

        // The screen follows state.step only; moving between steps happens in the model, not here.
        when (state.step) {
            ResetStep.EMAIL_INPUT -> {
                // Both the first step and SUCCESS leave by popping this screen off the navigator.
                AuthScreens.showVerificationScreen(
                    state = state, onEvent = screenModel::onEvent,
                    action = {
                        navigator.pop()
                    }
                )
            }

            ResetStep.CODE_VERIFICATION -> {
                // Resending is passed on apart from onEvent, so the model can run its cooldown on
                // its own.
                AuthScreens.showSignInScreen(
                    state = state,
                    onEvent = screenModel::onEvent,
                    onResendCode = screenModel::resendVerificationCode,
                )
            }

            ResetStep.NEW_PASSWORD -> {
                AuthScreens.showPasswordField(
                    state = state,
                    onEvent = screenModel::onEvent
                )
            }

            ResetStep.SUCCESS -> {
                AuthScreens.showActionButton(
                    action = {
                        navigator.pop()
                    },
                )
            }
        }
    }
}
