package app.ticket

import model.PaymentPackage

/**
 * 购买月票界面状态
 */
data class BuyTicketsState(
    // 支付套餐列表
    val packages: List<PaymentPackage>,
    // 当前漫票余额
    val currentTickets: Int,
    // 当前选中的套餐索引
    val selectedPackageIndex: Int,
    // 可用的支付方式列表
    val availablePayTypes: Map<String, String>,
    // 当前选中的支付方式
    val selectedPayType: String?,
    // 支付提示文字
    val tips: List<String>,
    // 是否正在加载
    val isLoading: Boolean,
    // 是否正在处理支付
    val isProcessing: Boolean,
    // 支付方式选择对话框显示状态
    val showPaymentDialog: Boolean,
    // 错误信息
    val errorMessage: String?,
    // 成功信息
    val successMessage: String?
)
