/*
 * Backs the VIP purchase page. VipPurchaseModel starts two independent loads when it is created,
 * the user's member info and the package list, and each writes only its own fields of InfoState,
 * so either may land first. The page then changes the chosen package and pay method, and purchase
 * turns the current choice into an order request. The outcome comes back as a message that the
 * page shows and later clears.
 */
package app.ui.vip

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.PaymentPackage
import payment.CreatePaymentOrderUseCase
import payment.GetPaymentPackagesUseCase
import product.ProductType
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import app.user.UserInfo
import user.UserRepository

/** The VIP purchase page: packages, the chosen package and pay method, and the last order's outcome. */
data class InfoState(
    val packages: List<PaymentPackage> = emptyList(),
    val selectedPackage: PaymentPackage? = null,
    val selectedPaymentMethod: PaymentMethod = PaymentMethod.ALIPAY,
    val tips: List<String> = emptyList(),
    val isLoaded: Boolean = false,
    val isProcessing: Boolean = false,
    val message: String? = null,
    val memberInfo: UserInfo? = null,
    val privileges: List<VipPrivilege> = emptyList(),
) {
    val paymentType: PaymentMethod get() = selectedPaymentMethod
}

/** Loads the VIP packages and creates orders for them; an order stays unpaid, so VIP is never granted here. */
class VipPurchaseModel(
    private val getPaymentPackages: GetPaymentPackagesUseCase = Injekt.get(),
    private val createPaymentOrder: CreatePaymentOrderUseCase = Injekt.get(),
    private val userRepository: UserRepository = Injekt.get(),
) : ScreenModel {
    private val mutableState = MutableStateFlow(InfoState())
    val uiState: StateFlow<InfoState> = mutableState.asStateFlow()

    init {
        screenModelScope.launch {
            // A failed refresh leaves memberInfo null and sets no message.
            userRepository.refreshUser().onSuccess { user -> mutableState.update { it.copy(memberInfo = user) } }
        }
        screenModelScope.launch {
            getPaymentPackages.await(ProductType.VIP)
                .onSuccess { data ->
                    // The server lists every package; only those that buy no coins are VIP time.
                    val vip = data.packages.filter { it.coins == 0 }
                    // The first VIP package is chosen by default; an empty list chooses none, and
                    // purchase then does nothing.
                    mutableState.update { it.copy(packages = vip, selectedPackage = vip.firstOrNull(), tips = data.tips, isLoaded = true) }
                }.onFailure { e -> mutableState.update { it.copy(isLoaded = true, message = e.message ?: "加载失败") } }
        }
    }

    fun selectPackage(pkg: PaymentPackage) {
        mutableState.update { it.copy(selectedPackage = pkg) }
    }

    fun selectPaymentMethod(method: PaymentMethod) {
        mutableState.update { it.copy(selectedPaymentMethod = method) }
    }

    fun purchase() {
        val current = mutableState.value
        val pkg = current.selectedPackage ?: return
        // A second call while an order is pending returns at once, so a double tap sends one
        // order.
        if (current.isProcessing) return
        // The flag is set before the coroutine starts, so the guard holds from the first call on.
        mutableState.update { it.copy(isProcessing = true, message = null) }
        screenModelScope.launch {
            // Uses the package and the method read at the start of the call, so changing either
            // while the order is pending does not change this order.
            createPaymentOrder.create(pkg.id, current.selectedPaymentMethod.value)
                .onSuccess { order -> mutableState.update { it.copy(isProcessing = false, message = "订单${order.orderId}已创建，待支付") } }
                .onFailure { e -> mutableState.update { it.copy(isProcessing = false, message = e.message ?: "下单失败") } }
        }
    }

    fun clearMessage() {
        mutableState.update { it.copy(message = null) }
    }
}
