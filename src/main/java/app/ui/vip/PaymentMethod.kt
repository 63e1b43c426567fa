package app.ui.vip

/** How an order is to be paid; [value] is the name sent with the order. */
enum class PaymentMethod(val value: String) { ALIPAY("alipay"), WECHAT("wechat"), PAYPAL("paypal"), COINS("coins") }
