package app.wallet

import app.ui.vip.PaymentMethod

/**
 * 充值记录
 *
 * @property id 记录ID
 * @property orderId 订单号
 * @property packageName 充值套餐名称
 * @property amount 充值金额
 * @property coins 获得金币
 * @property bonus 赠送金币
 * @property paymentMethod 支付方式
 * @property status 充值状态
 * @property createTime 创建时间戳
 */
data class RechargeRecord(
    val id: String,
    val orderId: String,
    val packageName: String,
    val amount: Int,
    val coins: Int,
    val bonus: Int,
    val paymentMethod: PaymentMethod,
    val status: RechargeStatus,
    val createTime: Long
)
