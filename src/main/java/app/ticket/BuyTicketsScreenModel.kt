/*
 * Runs the ticket purchase screen. When it is built, it loads the ticket packages. The UI then
 * picks a package, opens or closes the pay-type dialog and calls purchase, which creates an order
 * for the chosen package. Every change goes through mutableState.update, which copies one
 * immutable BuyTicketsState that the screen observes. isProcessing stops purchases from
 * overlapping. errorMessage and successMessage keep one-time messages until clearError resets
 * them.
 */
package app.ticket

import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.CreatePaymentOrderUseCase
import payment.GetPaymentPackagesUseCase
import product.ProductType
import uy.kohesive.injekt.Injekt

/**
 * 购买月票屏幕模型
 *
 * 负责管理购买月票的业务逻辑
 */
class BuyTicketsScreenModel(
    private val getPaymentPackagesUseCase: GetPaymentPackagesUseCase = Injekt.getInstance(GetPaymentPackagesTypeRef().type),
    private val createPaymentOrderUseCase: CreatePaymentOrderUseCase = Injekt.getInstance(CreatePaymentOrderTypeRef().type),
) : StateScreenModel<BuyTicketsState>(
    BuyTicketsState(
        packages = emptyList(),
        currentTickets = 0,
        selectedPackageIndex = -1,
        availablePayTypes = emptyMap(),
        selectedPayType = null,
        tips = emptyList(),
        isLoading = false,
        isProcessing = false,
        showPaymentDialog = false,
        errorMessage = null,
        successMessage = null
    )
) {

    /**
     * The load starts as soon as the model is built, so isLoading turns true before any package
     * arrives.
     */
    init {
        // 加载月票套餐列表
        screenModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }

            getPaymentPackagesUseCase.await(ProductType.TICKET)
                .onSuccess { packages ->
                    mutableState.update {
                        // A non-empty list selects its first package. An empty list gives -1, so
                        // purchase returns early. currentTickets is reset to 0 and is not read
                        // from the result.
                        it.copy(
                            isLoading = false,
                            packages = packages.packages,
                            currentTickets = 0,
                            selectedPackageIndex = if (packages.packages.isNotEmpty()) 0 else -1,
                            availablePayTypes = packages.availablePayTypes,
                            tips = packages.tips,
                            errorMessage = null,
                        )
                    }
                }.onFailure { error ->
                    mutableState.update {
                        // On failure the packages already held stay as they are; only the loading
                        // flag and the message change.
                        it.copy(
                            isLoading = false,
                            errorMessage = error.message ?: "load_ticket_packages_failed"
                        )
                    }
                }
        }
    }

    /**
     * The index is not range-checked. An index out of range only makes purchase return, because
     * getOrNull yields null.
     */
    fun selectPackage(index: Int) {
        mutableState.update { it.copy(selectedPackageIndex = index) }
    }

    fun showPaymentDialog(show: Boolean) {
        mutableState.update { it.copy(showPaymentDialog = show) }
    }

    /** Picks the pay type and creates the order; the order is left unpaid, so nothing is credited here. */
    fun purchase(payType: String) {
        val current = mutableState.value
        // With no valid package, such as index -1 on an empty list, the call does nothing and
        // shows no message.
        val pkg = current.packages.getOrNull(current.selectedPackageIndex) ?: return
        if (current.isProcessing) return
        // isProcessing is set before the coroutine starts, so a repeated call stops at the check
        // above. The dialog closes at once.
        mutableState.update { it.copy(selectedPayType = payType, showPaymentDialog = false, isProcessing = true) }
        screenModelScope.launch {
            createPaymentOrderUseCase.create(pkg.id, payType)
                .onSuccess { order ->
                    mutableState.update { it.copy(isProcessing = false, successMessage = "订单${order.orderId}已创建，待支付") }
                }.onFailure { error ->
                    mutableState.update { it.copy(isProcessing = false, errorMessage = error.message ?: "create_order_failed") }
                }
        }
    }

    /**
     * 清除错误和成功信息
     */
    fun clearError() {
        // Both messages are cleared together, so clearing after one message also drops the other.
        mutableState.update { it.copy(errorMessage = null, successMessage = null) }
    }
}
