/*
 * Sends a registration request for a RegisterScreenModel and writes the outcome into its state.
 * The trimmed account and nickname go to registerWithNickname along with the other form fields. On
 * success the state is marked registered and stores the returned message as userInfo. On failure
 * it stores a mapped error and refreshes the captcha, and a thrown exception stores its message.
 */
package app.register

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun registerRequestJob(model: RegisterScreenModel, params : AccountRegisterState) {

    try {
        val result = model.registerUser.registerWithNickname(
            account = params.account.trim(),
            password = params.password,
            confirmPassword = params.confirmPassword,
            nickname = params.nickname.trim(),
            captchaId = params.captchaId,
            captchaAnswer = params.captchaAnswer
        )

        result.fold(
            onSuccess = { message ->
                model.mutableState.value = model.mutableState.value.copy(
                    isLoading = false,
                    error = null,
                    registerSuccess = true,
                    userInfo = message
                )
                model.screenModelScope.launch(Dispatchers.IO) {

                }

            },
            onFailure = { error ->
                model.mutableState.value = model.mutableState.value.copy(
                    isLoading = false,
                    error = model.mapRegisterError(error),
                    registerSuccess = false
                )
                model.refreshCaptcha()

            }
        )
    } catch (exception: Exception) {
        // Concatenating with "" turns a null message into the text "null". The captcha is not
        // refreshed on this path.
        model.mutableState.value = model.mutableState.value.copy(
            isLoading = false,
            error = "" + exception.message,
            registerSuccess = false
        )
    }
}
