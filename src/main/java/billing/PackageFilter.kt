package billing

/** The ways an order can be paid; [value] is what the order sends as its payment method. */
enum class PackageFilter(val value: String) { ALIPAY("alipay"), WECHAT("wechat") }
