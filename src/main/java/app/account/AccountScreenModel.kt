package app.account

import app.prefs.AccountUserPreferences
import cafe.adriel.voyager.core.model.StateScreenModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Starts logged out with empty lists; init replaces isLoggedIn from the stored token and builds the
 * binding rows (phone, email, Alipay) from the stored user.
 */
class AccountScreenModel : StateScreenModel<SecurityState>(
    initialState = SecurityState(
        "", emptyList(), false, -1, null, false, null, false, false, false, false, false, false, false,
        emptyList(), false, false, false, null, null,
    ),
) {

    // Gives the coroutine bodies in this package write access to the state.
    internal val mutableStateFlow: MutableStateFlow<SecurityState>
        get() = mutableState

    init {
        // 检查登录状态
        val userPreferences = Injekt.get<AccountUserPreferences>()
        // Any non-empty token counts as logged in; the token is not checked against a server here.
        val hasValidToken = userPreferences.getUserToken().isNotEmpty()

        "🔐 检查登录状态: $hasValidToken".let {  }
        val user = userPreferences.loadUserInfo()
        mutableState.update {
            it.copy(
                isLoggedIn = hasValidToken, shortId = user?.id?.toString().orEmpty(),
                bindingList = listOf(BindingInfo("phone", "手机号", user?.phone), BindingInfo("email", "邮箱", user?.email),
                    BindingInfo("alipay", "支付宝")),
            )
        }
    }

    /** A bound row asks to unbind; an unbound one opens the dialog that binds it. */
    fun onBindingClick(index: Int) {
        val binding = mutableState.value.bindingList.getOrNull(index) ?: return
        mutableState.update {
            when {
                binding.isBound -> it.copy(selectedIndex = index, selectedBinding = binding, showUnbindDialog = true)
                binding.type == "email" -> it.copy(selectedIndex = index, showEmailBindingDialog = true)
                binding.type == "alipay" -> it.copy(selectedIndex = index, showAlipayBindingDialog = true)
                else -> it.copy(selectedIndex = index, showPhoneBindingDialog = true)
            }
        }
    }

    fun hideUnbindDialog() {
        mutableState.update { it.copy(showUnbindDialog = false, selectedBinding = null) }
    }

    fun confirmUnbind() {
        // 解绑接口已移除，只给出提示
        mutableState.update { it.copy(showUnbindDialog = false, isProcessingUnbind = false, bindingError = "解绑接口已移除") }
    }

    fun retry() {
        mutableState.update {
            it.copy(error = null, isLoggedIn = Injekt.get<AccountUserPreferences>().getUserToken().isNotEmpty())
        }
    }

    fun clearError() {
        mutableState.update { it.copy(error = null, bindingError = null, passwordError = null, securityMessage = null) }
    }

    fun dismissDialog() {
        // Closes whichever binding or password dialog is open.
        mutableState.update {
            it.copy(showPhoneBindingDialog = false, showEmailBindingDialog = false, showWithdrawPasswordDialog = false,
                showWithdrawChannelDialog = false, showAlipayBindingDialog = false)
        }
    }
}
