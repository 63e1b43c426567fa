/*
 * Holds the wallet screen's state in a StateFlow and fills it from the user repository. loadWallet
 * marks the state as loading, refreshes the user inside screenModelScope, then writes the balance,
 * coins and tickets, or an error message. selectTab only switches the current tab. Every change
 * goes through MutableStateFlow.update, so each edit is applied to the latest value.
 */
package app.wallet

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import user.UserRepository
import kotlinx.coroutines.flow.update
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import app.ui.vip.PaymentMethod
import app.finance.ExtensionRepository

class WalletScreenModel(
    private val paymentRepository: ExtensionRepository = Injekt.get(),
    private val userRepository: UserRepository = Injekt.get(),
) : ScreenModel {

    /**
     * The screen sees this value until loadWallet finishes: a zero balance, the COIN tab and the
     * remaining positional defaults.
     */
    private val _state = MutableStateFlow(
        WalletRechargeState(
            balance = WalletBalance(0, 0, false), currentTab = RechargeTab.COIN,
            emptyList(), emptyList(), emptyList(), PaymentMethod.ALIPAY, false, null, 0, 0, emptyList()
        )
    )
    val state: StateFlow<WalletRechargeState> = _state.asStateFlow()

    /** Reads the balance from the signed-in user; a failure keeps the old values and shows the error. */
    fun loadWallet() {
        // Set before the coroutine starts, so the UI shows loading at once and clears any earlier
        // error.
        _state.update { it.copy(isLoading = true, error = null) }
        screenModelScope.launch {
            userRepository.refreshUser()
                .onSuccess { user ->
                    _state.update {
                        // The user's coins fill both WalletBalance amounts; its flag is true only
                        // when vipLevel is above 0, so vipLevel 0 gives false.
                        it.copy(balance = WalletBalance(user.coins, user.coins, user.vipLevel > 0), currentCoins = user.coins,
                            currentTickets = user.tickets, isLoading = false)
                    }
                }.onFailure { e -> _state.update { it.copy(isLoading = false, error = e.message ?: "加载失败") } }
        }
    }

    fun selectTab(tab: RechargeTab) {
        _state.update { it.copy(currentTab = tab) }
    }

    override fun onDispose() {}
}
