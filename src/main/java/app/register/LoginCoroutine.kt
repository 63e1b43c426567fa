package app.register


class LoginCoroutine(private val model : AccountLoginScreenModel, private val formState: AccountLoginState) {
    suspend operator fun invoke() {
        try {
            val result = model.loginUser.register(
                account = formState.account.trim(),
                password = formState.password,
                captchaId = formState.captchaId,
                captchaCode = formState.captchaAnswer
            )
            if (result.exceptionOrNull() == null) {
                val userInfo = result.getOrThrow()
                model.stateFlow.value = model.stateFlow.value.copy(
                    isLoading = false,
                    error = null,
                    loginSuccess = true,
                    userInfo = userInfo
                )
            } else {
                model.stateFlow.value = model.stateFlow.value.copy(
                    isLoading = false,
                    error = model.toUserMessage(result.exceptionOrNull()!!),
                    loginSuccess = false
                )
                model.loadUserInfo()
            }
        } catch (e: Exception) {
            model.stateFlow.value = model.stateFlow.value.copy(
                isLoading = false,
                error = e.message.orEmpty(),
                loginSuccess = false
            )
        }
    }
}
