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
                    errorMessage = null,
                    isSuccess = true,
                    resultMessage = message
                )
                model.screenModelScope.launch(Dispatchers.IO) {

                }

            },
            onFailure = { error ->
                model.mutableState.value = model.mutableState.value.copy(
                    isLoading = false,
                    errorMessage = model.mapRegisterError(error),
                    isSuccess = false
                )
                model.refreshCaptcha()

            }
        )
    } catch (exception: Exception) {
        model.mutableState.value = model.mutableState.value.copy(
            isLoading = false,
            errorMessage = "" + exception.message,
            isSuccess = false
        )
    }
}
