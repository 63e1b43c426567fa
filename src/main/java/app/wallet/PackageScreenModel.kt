/*
 * Screen model holding the coin recharge UI state. Construction resolves the repository, and the
 * init block starts PackageLoadCoroutine, which fills in packages through mutableUiState.
 * handleEvent then changes the selection, the payment options and errors, and it launches order
 * creation or payment result handling in screenModelScope.
 */
package app.wallet

import app.finance.ExtensionRepository
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt

class PackageScreenModel : StateScreenModel<CoinRechargeUiState>(
    CoinRechargeUiState(
        isLoading = false,
        currentCoins = 0,
        description = "",
        tips = emptyList(),
        rechargePackages = emptyList(),
        selectedIndex = 1,
        availablePayTypes = emptyMap(),
        showPaymentOptions = false,
        selectedPaymentType = "",
        error = null,
        successMessage = null
    )
) {
    /**
     * Resolved through Injekt when the model is built; because it is declared before init, it is
     * set before the load coroutine reads it.
     */
    val extensionManager = PackageManagerTypeReference().type.let {
        Injekt.getInstance<ExtensionRepository>(it)
    }

    /** 供加载协程写入状态。 */
    internal val mutableUiState get() = mutableState

    init {
        screenModelScope.launch {
            PackageLoadCoroutine(this@PackageScreenModel).run()
        }
    }

    fun handleEvent(event: WalletComposables) {
        when (event) {
            is OnPackageIndexSelected -> {
                val pkgs = state.value.rechargePackages
                // Out-of-range indices are ignored: with three packages, index 5 leaves the state
                // unchanged.
                if (event.index in pkgs.indices) {
                    val pkg = pkgs[event.index]
                    mutableState.value = state.value.copy(
                        selectedIndex = event.index,
                        error = null
                    )
                }
            }
            is OnNavigateBack -> {
                val pkgs = state.value.rechargePackages
                // Payment options open only for a valid selection; with the default selectedIndex
                // of 1 and a single package, this sets select_package_first.
                mutableState.value = if (state.value.selectedIndex in pkgs.indices) state.value.copy(showPaymentOptions = true) else state.value.copy(
                    error = "select_package_first"
                )
            }
            is OnPaymentTypeChanged -> {
                mutableState.value = state.value.copy(
                    selectedPaymentType = event.payType
                )
            }
            is OnRefreshed -> {
                // Does nothing until a payment type is chosen; the options are hidden before the
                // order is attempted.
                if (state.value.selectedPaymentType.isNotEmpty()) {
                    mutableState.value = state.value.copy(showPaymentOptions = false)

                    val payType = state.value.selectedPaymentType
                    val pkg = state.value.rechargePackages.getOrNull(state.value.selectedIndex)
                    // createOrder runs in its own coroutine with the package and pay type read
                    // here, so later state changes do not alter what it receives.
                    if (pkg != null) screenModelScope.launch { createOrder(pkg, payType) } else
                    mutableState.value = state.value.copy(
                        error = "select_package_first"
                    )
                }
            }
            is OnRetryClicked -> {
                mutableState.value = state.value.copy(showPaymentOptions = false)
            }
            is OnSearchCleared -> {
                mutableState.value = state.value.copy(
                    error = null
                )
            }
            is OnPaymentCompleted -> {
                screenModelScope.launch {
                    onPaymentResult(event.success)
                }
            }
        }
    }
}
