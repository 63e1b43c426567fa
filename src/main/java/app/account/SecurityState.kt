/*
 * Holds the account security page's UI state as one immutable value; the binding actions change it
 * only by copy inside MutableStateFlow.update.
 */
package app.account

/**
 * Every field except the two trailing messages has no default, so each must be given on
 * construction; the two messages start as null.
 */
data class SecurityState(
val shortId: String,
val bindingList: List<BindingInfo>,
val showUnbindDialog: Boolean,
val selectedIndex: Int,
val selectedBinding: BindingInfo?,
val isLoading: Boolean,
val error: String?,
val isLoggedIn: Boolean,
val showPhoneBindingDialog: Boolean,
val showEmailBindingDialog: Boolean,
val showWithdrawPasswordDialog: Boolean,
val isFirstTimeSettingPassword: Boolean,
val showWithdrawChannelDialog: Boolean,
val showAlipayBindingDialog: Boolean,
val boundWithdrawChannels: List<WithdrawChannelInfo>,
val isProcessingUnbind: Boolean,
val isProcessingBinding: Boolean,
val isProcessingPassword: Boolean,
val bindingError: String?,
val passwordError: String?,
// Result text of the send-code and withdraw-password actions
val securityMessage: String? = null,
val setWithdrawPasswordMessage: String? = null,
)
