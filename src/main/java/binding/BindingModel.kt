/*
 * Drives the phone or e-mail binding form through a StateFlow of ScreenStateHolder. Typed input
 * goes through updateAccount and updateVerificationCode, which clean the value and clear the
 * matching error. isSendEnabled checks the account's format for the chosen BindingType.
 * sendVerificationCode and confirmBinding first require a token from UserRepository and then only
 * set the removed-API message, so countdown and isCodeSent stay as they were. The composables at
 * the end are the code field's label, placeholder and send button.
 */
package binding

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.navigator.Navigator
import data.UserRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** What BindingScreen binds to the account. */
enum class BindingType { PHONE, EMAIL }

/** The binding form: the phone number or e-mail address, the code, the checks' errors and the resend countdown. */
data class ScreenStateHolder(
    val account: String = "",
    val verificationCode: String = "",
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val accountError: String? = null,
    val codeError: String? = null,
    val countdown: Int = 0,
    val isCodeSent: Boolean = false,
)

/**
 * BindingScreen's model. The binding APIs were removed (as the security page's BindPhoneAction/BindEmailAction
 * say): sending a code and confirming check the form and then tell so.
 */
class ComposeUiNode(private val type: BindingType, private val repository: UserRepository) : ScreenModel {
    /**
     * The methods here write through this flow; state exposes the same flow read-only.
     */
    val mutableState = MutableStateFlow(ScreenStateHolder())
    val state: StateFlow<ScreenStateHolder> = mutableState

    private val removed get() = if (type == BindingType.PHONE) "手机号绑定接口已移除" else "邮箱绑定接口已移除"

    /** Counts the resend countdown down by one a second. */
    suspend fun loadCountdown(countdown: Int) {
        // Counts one step per call: from 60 it waits a second and sets countdown to 59. Zero or
        // below does nothing. The new value comes from the argument, not the current state.
        if (countdown <= 0) return
        delay(1000)
        mutableState.update { it.copy(countdown = countdown - 1) }
    }

    fun isSendEnabled(): Boolean {
        val account = mutableState.value.account
        return when (type) {
            // Needs exactly 11 characters, all digits: "12345678901" passes, while the
            // 10-character "1234567890" fails.
            BindingType.PHONE -> account.length == 11 && account.all(Char::isDigit)
            BindingType.EMAIL -> android.util.Patterns.EMAIL_ADDRESS.matcher(account).matches()
        }
    }

    /**
     * Trims the input and clears both errors, so an old message disappears once the user edits.
     */
    fun updateAccount(account: String) = mutableState.update { it.copy(account = account.trim(), accountError = null, errorMessage = null) }

    /**
     * Keeps digits only, at most six: "12a3456789" becomes "123456".
     */
    fun updateVerificationCode(code: String) =
        mutableState.update { it.copy(verificationCode = code.filter(Char::isDigit).take(6), codeError = null, errorMessage = null) }

    suspend fun sendVerificationCode() {
        // update returns Unit, so this returns early after setting the not-logged-in message.
        if (!repository.hasToken()) return mutableState.update { it.copy(errorMessage = "请先登录") }
        mutableState.update { it.copy(errorMessage = removed) }
    }

    suspend fun confirmBinding(navigator: Navigator) {
        if (!repository.hasToken()) return mutableState.update { it.copy(errorMessage = "请先登录") }
        mutableState.update { it.copy(errorMessage = removed) }
    }
}

val VerificationCodeLabel: @Composable () -> Unit = { Text("验证码") }

val VerificationCodePlaceholder: @Composable () -> Unit = { Text("6位验证码") }

/** The send button beside the code field: the seconds left while counting down, else 发送验证码 (重新发送 once sent). */
@Composable
fun SendCodeButton(countdown: Int, sendCode: Boolean, enabled: Boolean, onClick: () -> Unit) {
    // The button stays disabled until the count reaches 0. With 42 seconds left, the label reads
    // "42s".
    TextButton(onClick = onClick, enabled = enabled && countdown == 0) {
        Text(if (countdown > 0) "${countdown}s" else if (sendCode) "重新发送" else "发送验证码")
    }
}
