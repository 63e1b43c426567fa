package app.wallet

/** The state of a recharge order as the recharge records page shows it; [label] is the chip's text. */
enum class RechargeStatus(val label: String) {
    SUCCESS("充值成功"),
    FAILED("充值失败"),
    PENDING("处理中"),
}
